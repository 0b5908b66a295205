/** Stand-in for emoji2's MetadataRepoLoaderCallback (invented name support.SupportCallbacks), and for Datadog's InternalLogger.log call that shares the name. */
package support

import logging.InternalLog
import logging.LogTarget

interface SupportCallbacks {
    /** Told when the metadata loaded; callers that only care about failures keep this default. */
    fun onLoaded(result: Any?) {}

    fun onFailed(throwable: Throwable?)

    companion object {
        /** Logs message at level for target through logger; the last three arguments are the call's defaults. */
        @JvmStatic
        fun log(logger: InternalLog, level: Int, target: LogTarget, message: () -> String, error: Throwable?, onlyOnce: Boolean, defaults: Int) {
            // Ignores onlyOnce, so each call logs; Datadog's logger logs such a message once.
            logger.log(level, target, message, error)
        }
    }
}
