/** Stand-in for Compose's padding and Spacer helpers (obfuscated as G.K_2) on the stand-in composer: the padding modifiers give back the modifier (nothing is laid out), d gives PaddingValues, e is a Spacer that composes nothing. */
package G

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object K_2 {
    fun q(horizontal: Float, vertical: Float, mask: Int, modifier: l0.n_2): l0.n_2 = modifier
    fun s(modifier: l0.n_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): l0.n_2 = modifier
    fun o(modifier: l0.n_2, all: Float): l0.n_2 = modifier
    fun d(horizontal: Float, bottom: Float, mask: Int): Any = PaddingValues(start = horizontal.dp, end = horizontal.dp, bottom = bottom.dp)
    fun e(composer: X.n_2, modifier: l0.n_2) = Unit
}
