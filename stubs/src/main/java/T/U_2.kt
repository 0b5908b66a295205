/** Stand-in for Material's CircularProgressIndicator (obfuscated as T.U_2): a(modifier, color, strokeWidth, trackColor, cap, gap, composer, changed, defaults); a renderer, so it draws nothing. */
package T

import androidx.compose.ui.graphics.Color

object U_2 {
    fun a(modifier: l0.n_2, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float, composer: X.n_2, changed: Int, defaults: Int) = Unit
}
