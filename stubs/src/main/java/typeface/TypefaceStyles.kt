/** Stand-in for Compose's Android typeface style helper (invented name typeface.TypefaceStyles): bold from weight 600, italic for style 1. */
package typeface

import android.graphics.Typeface
import text.FontWeight

object TypefaceStyles {
    @JvmStatic
    fun toAndroidStyle(style: Int, fontWeight: FontWeight): Int {
        val bold = fontWeight.weight >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
