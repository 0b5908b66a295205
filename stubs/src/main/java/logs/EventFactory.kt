/** Stand-in for an analytics SDK's log helper (invented name logs.EventFactory): hands on to android.util.Log. */
package logs

import android.util.Log

object EventFactory {
    @JvmStatic fun logError(tag: String, message: String, error: Throwable?) { Log.e(tag, message, error) }
}
