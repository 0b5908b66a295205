/** Stand-in for Compose foundation's size modifiers (obfuscated as G.e0_2): b fillMaxSize(fraction) (and its element), d fillMaxWidth, e height, i size, k requiredHeight; on the app's stand-in modifier l0.n_2 each gives back the modifier. */
package G

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object e0_2 {
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmField val b: l0.n_2 = l0.k_2.a
    fun b(modifier: l0.n_2, fraction: Float): l0.n_2 = modifier
    fun d(modifier: l0.n_2, fraction: Float): l0.n_2 = modifier
    fun e(modifier: l0.n_2, height: Float): l0.n_2 = modifier
    fun i(modifier: l0.n_2, size: Float): l0.n_2 = modifier
    fun k(modifier: l0.n_2, height: Float): l0.n_2 = modifier
}
