/** Stand-in for the Datadog SDK's named task wrapper under its R8 name (y7.d_2): runs the task it wraps, under its operation name. */
package y7

class d_2(val operationName: String, private val runnable: Runnable) : Runnable {
    override fun run() = runnable.run()
}
