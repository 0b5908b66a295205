/** Stand-in for Datadog's InternalLogger (invented name logging.InternalLog): hands each message on to android.util.Log. */
package logging

open class InternalLog(@JvmField val tag: String = "InternalLog") {
    open fun log(level: Int, target: LogTarget, message: () -> String, error: Throwable? = null) {
        Logger2.log(tag, "[$target] " + message(), level, error)
    }
}
