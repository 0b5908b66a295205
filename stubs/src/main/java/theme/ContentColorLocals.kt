/** Stand-in for Compose Material's LocalContentColor (invented package theme): a real Compose local, black by default. */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import graphics.ColorHolder

object ContentColorLocals {
    /**
     * Static here; Material's LocalContentColor is a dynamic compositionLocalOf.
     */
    @JvmField
    val local: ProvidableCompositionLocal<ColorHolder> = staticCompositionLocalOf { ColorHolder(Color.Black.value.toLong()) }
}
