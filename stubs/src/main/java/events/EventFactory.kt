/** Stand-in for an analytics SDK's log helper (invented package events): errors go to logcat. */
package events

import android.util.Log

object EventFactory {
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
