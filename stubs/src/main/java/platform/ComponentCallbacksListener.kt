/** Stand-in for Compose UI's ComponentCallbacks2 that watches memory trims (invented package platform). */
package platform

import android.content.ComponentCallbacks2
import android.content.res.Configuration

open class ComponentCallbacksListener(private val onTrim: (Int) -> Unit) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() = onTrim(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onTrimMemory(level: Int) = onTrim(level)
}
