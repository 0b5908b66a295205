/** Stand-in for a logging SDK's message lambda (invented package logs): the warning given when a logger is built with no logs feature registered. */
package logs

class MissingFeatureMessage private constructor() : () -> String {
    override fun invoke(): String =
        "You're trying to create a Logger instance, but the Logs feature was not registered: no logs will be sent."

    companion object {
        @JvmField
        val INSTANCE = MissingFeatureMessage()
    }
}
