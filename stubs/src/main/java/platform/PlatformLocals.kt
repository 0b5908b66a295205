/** Stand-in for a Compose UI platform composition local (invented package platform). */
package platform

import androidx.compose.runtime.staticCompositionLocalOf

object PlatformLocals {
    @JvmField val localValue = staticCompositionLocalOf<Any?> { null }
}
