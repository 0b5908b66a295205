/** Stand-in for Material's Icon (obfuscated as T.r_2): a(painter, description, modifier, tint, composer, changed, defaults); a renderer, so it draws nothing. */
package T

import androidx.compose.ui.graphics.Color

object r_2 {
    fun a(painter: Any?, contentDescription: String?, modifier: l0.n_2, tint: Color, composer: X.n_2, changed: Int, defaults: Int) = Unit
}
