/** Stand-in for the app's remote error logger (invented name telemetry.ChatLogger): logs the exception with its attributes. */
package telemetry

import android.util.Log

class ChatLogger {
    fun exception(message: String, level: Int, error: Throwable?, attributes: Map<String, Any?>) {
        Log.println(Log.ERROR, "ChatLogger", "$message $attributes" + if (error != null) "\n" + Log.getStackTraceString(error) else "")
    }

    companion object {
        private val instance = ChatLogger()
        @JvmStatic fun get(): ChatLogger = instance
    }
}
