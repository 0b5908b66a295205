/** Stand-in for Compose's Color boxed (obfuscated as s0.t): a the packed colour, with its constants: b Black, d DarkGray, g Transparent, h White. */
package s0

import androidx.compose.ui.graphics.Color

class t(val value: Color) {
    @JvmField val a: Long = value.value.toLong()

    companion object {
        val b = Color.Black
        val d = Color.DarkGray
        val g = Color.Transparent
        val h = Color.White
        /** copy(alpha). */
        @JvmStatic fun c(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
        /** From the packed colour. */
        operator fun invoke(packed: Long): t = t(Color(packed.toULong()))
    }
}
