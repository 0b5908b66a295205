/** Stand-in for a RUM SDK's log message lambdas (invented package messages). */
package messages

object Messages {
    @JvmField
    val failure: () -> String = { "Unable to show the debug widget." }
}
