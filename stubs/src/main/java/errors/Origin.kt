/** Stand-in for a RUM SDK's log message lambdas (invented package errors). */
package errors

object Origin {
    @JvmField
    val missingSource: () -> String = { "No debug widget source is registered: nothing is shown." }
}
