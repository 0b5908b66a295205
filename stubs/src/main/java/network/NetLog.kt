/** Stand-in for Volley's VolleyLog (invented name network.NetLog): formats and hands on to android.util.Log. */
package network

import android.util.Log

object NetLog {
    @JvmField var enabled = Log.isLoggable("Volley", Log.VERBOSE)
    /**
     * Logs whether or not enabled is set, unlike VolleyLog.v, which logs only when DEBUG is on.
     */
    @JvmStatic fun verbose(format: String, vararg args: Any?) { Log.v("Volley", String.format(format, *args)) }
    @JvmStatic fun error(format: String, vararg args: Any?) { Log.e("Volley", String.format(format, *args)) }
}
