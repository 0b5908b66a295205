/** Stand-in for a RUM SDK's back-pressured blocking queue (invented package queues): its capacity. */
package queues

class BackPressureQueue(@JvmField val capacity: Int)
