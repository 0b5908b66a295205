/** Stand-in for Compose's Arrangement (obfuscated as G.i_2): a SpaceBetween, b Top, c Center, g(space) spacedBy. */
package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: Any = Arrangement.SpaceBetween
    @JvmField val b: Any = Arrangement.Top
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmStatic fun g(space: Float): g_2 = g_2(Arrangement.spacedBy(space.dp))
}
