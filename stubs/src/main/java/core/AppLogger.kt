/** Stand-in for a cast SDK's static logger (invented package core): verbose lines to logcat. */
package core

import android.util.Log

object AppLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.v(tag, message)
    }
}
