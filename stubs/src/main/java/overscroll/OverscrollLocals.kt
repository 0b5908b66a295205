/** Stand-in for Compose foundation's LocalOverscrollConfiguration (invented package overscroll): no configuration unless one is provided. */
package overscroll

import androidx.compose.runtime.staticCompositionLocalOf

object OverscrollLocals {
    @JvmField val LocalConfig = staticCompositionLocalOf<OverscrollConfig?> { null }
}
