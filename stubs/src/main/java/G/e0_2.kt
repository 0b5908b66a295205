/** Stand-in for Compose foundation's size modifiers (obfuscated as G.e0_2): b is fillMaxSize(fraction). */
package G

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object e0_2 {
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
}
