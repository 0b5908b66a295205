/** Stand-in for a Compose Material content-flag CompositionLocal (invented package theme): false by default. */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ContentDefaults {
    @JvmField
    val localContent: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
