/** Stand-in for Material's Text (obfuscated as T.E0_2): c(text, modifier, color, ..., style, composer, changed...) on the stand-in composer, a renderer, so it draws nothing. */
package T

import androidx.compose.ui.graphics.Color

object E0_2 {
    fun c(
        text: String, modifier: l0.n_2?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: V0.L_2,
        composer: X.n_2, changed: Int, changed1: Int, defaults: Int,
    ) = Unit
}
