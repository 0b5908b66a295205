/** Stand-in for Compose's padding and Spacer helpers (obfuscated as G.K_2) on the stand-in composer: the padding modifiers give back the modifier (nothing is laid out), d gives PaddingValues, e is a Spacer that composes nothing (on the real composer, a real Spacer). */
package G

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object K_2 {
    /**
     * These padding overloads drop every size they are given and return modifier unchanged;
     * Compose's padding chains an element that insets the content.
     */
    fun q(horizontal: Float, vertical: Float, mask: Int, modifier: l0.n_2): l0.n_2 = modifier
    fun s(modifier: l0.n_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): l0.n_2 = modifier
    fun o(modifier: l0.n_2, all: Float): l0.n_2 = modifier
    fun d(horizontal: Float, bottom: Float, mask: Int): Any = PaddingValues(start = horizontal.dp, end = horizontal.dp, bottom = bottom.dp)
    fun e(composer: X.n_2, modifier: l0.n_2) = Unit
    /** A layout of [content] on the stand-in composer, which doesn't lay it out. */
    fun a(modifier: l0.n_2, alignment: Any?, content: Any?, composer: X.n_2, changed: Int, defaults: Int) = Unit
    @Suppress("UNCHECKED_CAST") fun e(composer: Composer, modifier: Modifier) = ((@Composable { Spacer(modifier) }) as (Composer, Int) -> Unit)(composer, 0)
}
