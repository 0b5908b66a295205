/** Stand-in for Media3's Log (invented name medialog.MediaLog): hands on to android.util.Log. */
package medialog

import android.util.Log

object MediaLog {
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
}
