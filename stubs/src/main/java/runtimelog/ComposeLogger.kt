/** Stand-in for Compose runtime's error reporting of misuse (invented package runtimelog): logs the message. */
package runtimelog

import android.util.Log

object ComposeLogger {
    @JvmStatic
    fun report(message: String) {
        Log.e("ComposeRuntime", message)
    }
}
