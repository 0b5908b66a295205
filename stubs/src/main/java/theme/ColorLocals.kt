/** Stand-in for a theme's colour CompositionLocal (invented package theme): a real Compose local, null when no colour is provided. */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ColorLocals {
    @JvmField
    val local: ProvidableCompositionLocal<ColorValue?> = staticCompositionLocalOf { null }
}
