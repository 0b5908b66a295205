/** Stand-in for Material's Text (obfuscated as T.E0_2): c(text, modifier, color, ..., style, composer, changed...) on the stand-in composer, a renderer, so it draws nothing; b(text, modifier, defaults..., composer, ...) on the real composer hands on to material3's Text (the other arguments are defaults where it is called). */
package T

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object E0_2 {
    fun c(
        text: String, modifier: l0.n_2?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: V0.L_2,
        composer: X.n_2, changed: Int, changed1: Int, defaults: Int,
    ) = Unit
    /**
     * Only text and modifier reach Text; color, size, style and the other arguments are ignored.
     */
    @Suppress("UNCHECKED_CAST") fun b(text: String, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, defaults: Int) = ((@Composable { Text(text, modifier) }) as (Composer, Int) -> Unit)(composer, 0)
}
