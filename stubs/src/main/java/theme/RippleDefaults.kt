/** Stand-in for Compose Material's ripple CompositionLocal (invented package theme): whether ripples are shown, true by default. */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object RippleDefaults {
    @JvmField
    val localRipple: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
}
