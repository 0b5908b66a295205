/** Stand-in for Compose's stringResource (obfuscated as e4.a_2) on the stand-in composer, which holds no Context: n0(id) and m0(id, args) give the resource id and its arguments as text; n0(composer, id) on the real composer reads the string; U() the live icon, a plain red square placeholder. */
package e4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource

object a_2 {
    fun n0(composer: X.n_2, id: Int): String = "@$id"
    fun m0(id: Int, args: Array<Any>, composer: X.n_2): String = "@$id" + args.joinToString("") { " $it" }
    fun U(): ColorPainter = ColorPainter(Color(0xFFE53935))
    @Suppress("UNCHECKED_CAST") fun n0(composer: Composer, id: Int): String = ((@Composable { stringResource(id) }) as (Composer, Int) -> String)(composer, 0)
}
