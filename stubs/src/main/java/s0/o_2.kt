/** Stand-in for Compose's Color factories (obfuscated as s0.o_2): c(argb long) and b(argb int) hand on to androidx.compose.ui.graphics.Color; the property b is RectangleShape. */
package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object o_2 {
    @JvmField val b: Any = RectangleShape
    fun c(argb: Long): Color = Color(argb)
    fun b(argb: Int): Color = Color(argb)
}
