/** Stand-in for a RUM SDK's timing result (invented package metrics): its timestamp. */
package metrics

class TimingResult(@JvmField val timestamp: Long)
