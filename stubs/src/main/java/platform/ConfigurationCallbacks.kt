/** Stand-in for Compose UI's ComponentCallbacks that follows configuration changes (invented package platform). */
package platform

import android.content.ComponentCallbacks
import android.content.res.Configuration

open class ConfigurationCallbacks(private val onChange: (Configuration) -> Unit) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) = onChange(newConfig)

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() {}
}
