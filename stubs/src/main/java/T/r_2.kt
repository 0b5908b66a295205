/** Stand-in for Material's Icon (obfuscated as T.r_2): a(painter, description, modifier, tint, composer, changed, defaults); a renderer, so it draws nothing; b(...) on the real composer hands on to material3's Icon. */
package T

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object r_2 {
    fun a(painter: Any?, contentDescription: String?, modifier: l0.n_2, tint: Color, composer: X.n_2, changed: Int, defaults: Int) = Unit
    @Suppress("UNCHECKED_CAST") fun b(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) = ((@Composable { Icon(painter, contentDescription, modifier, tint) }) as (Composer, Int) -> Unit)(composer, 0)
}
