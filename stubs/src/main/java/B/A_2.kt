/** Stand-in for Compose's background, border and focusable modifiers (obfuscated as B.A_2) on the stand-in composer: f background(color, shape), e background(brush), g border, n focusable, l the player scene's one-argument modifier; each gives back the modifier. */
package B

import androidx.compose.ui.graphics.Color

object A_2 {
    /**
     * Returns the modifier unchanged, whereas Compose's background chains a drawing element.
     */
    fun f(modifier: l0.n_2, color: Color, shape: Any?): l0.n_2 = modifier
    fun e(modifier: l0.n_2, brush: Any?): l0.n_2 = modifier
    fun g(width: Float, color: Color, modifier: l0.n_2, shape: Any?): l0.n_2 = modifier
    fun n(modifier: l0.n_2, enabled: Boolean, interactionSource: Any?, mask: Int): l0.n_2 = modifier
    /** focusGroup */
    @JvmStatic fun l(modifier: l0.n_2): l0.n_2 = modifier
}
