/** Stand-in for a RUM SDK's timing state (invented package timing): its timestamp. */
package timing

class TimingState(@JvmField val timestamp: Long)
