/** Stand-in for Datadog's InternalLogger.UNBOUND (invented name logging.InternalLogger): the logger used before any SDK instance exists. */
package logging

object InternalLogger {
    @JvmField val UNBOUND = InternalLog("Datadog")
}
