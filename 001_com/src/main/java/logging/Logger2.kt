/*
 * Forwards every log call to android.util.Log.println with the caller's priority; the named
 * helpers just fix that priority.
 */
package logging

import android.util.Log
import com.valsafen.android.api.util.Logger

/**
 * The SDK's and the receiver's one logger (imported as logging.Logger2, util.Logger2 and
 * com.valsafen.android.internal.util.Logger2): static calls that hand on to android.util.Log.
 */
object Logger2 : Logger {
    /**
     * Enabled means Log.isLoggable answers true for DEBUG on that tag.
     */
    @JvmStatic fun isTagEnabled(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    @JvmStatic fun dispatchLog(level: Int, tag: String, message: String?) {
        // A null message is printed as the text null.
        Log.println(level, tag, message ?: "null")
    }

    @JvmStatic fun log(tag: String, message: String?, level: Int, error: Throwable?) {
        // The error's stack trace is appended after a newline; a null message shows as null.
        Log.println(level, tag, message + if (error != null) "\n" + Log.getStackTraceString(error) else "")
    }

    @JvmStatic fun verbose(tag: String, message: String?) = dispatchLog(Log.VERBOSE, tag, message)
    @JvmStatic fun debug(tag: String, message: String?) = dispatchLog(Log.DEBUG, tag, message)
    @JvmStatic fun info(tag: String, message: String?) = dispatchLog(Log.INFO, tag, message)
    @JvmStatic fun warn(tag: String, message: String?) = dispatchLog(Log.WARN, tag, message)
    @JvmStatic fun error(tag: String, message: String?) = dispatchLog(Log.ERROR, tag, message)
}
