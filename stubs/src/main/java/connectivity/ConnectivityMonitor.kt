/** Stand-in for Glide's DefaultConnectivityMonitor (invented package connectivity): the last connectivity seen and its listener. */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import listeners.ConnectivityListener

open class ConnectivityMonitor(@JvmField val listener: ConnectivityListener) {
    @JvmField var isConnected = false

    companion object {
        @JvmStatic fun checkConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return true
            // Exceptions from getActiveNetworkInfo propagate here, whereas Glide's monitor catches
            // them and returns true.
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
