/** Stand-in for Compose foundation's size modifiers (obfuscated as G.e0_2): b fillMaxSize(fraction) (and its element), d fillMaxWidth, e height, i size, k requiredHeight; on the app's stand-in modifier l0.n_2 each gives back the modifier; on the real Modifier each hands on to Compose. */
package G

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object e0_2 {
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmField val b: l0.n_2 = l0.k_2.a
    /**
     * The fraction, height and size arguments of the l0.n_2 overloads are all dropped, so no size
     * constraint is applied, as Compose's size modifiers would apply.
     */
    fun b(modifier: l0.n_2, fraction: Float): l0.n_2 = modifier
    fun d(modifier: l0.n_2, fraction: Float): l0.n_2 = modifier
    @JvmStatic fun e(modifier: l0.n_2, height: Float): l0.n_2 = modifier
    fun i(modifier: l0.n_2, size: Float): l0.n_2 = modifier
    fun k(modifier: l0.n_2, height: Float): l0.n_2 = modifier
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun k(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)
}
