/** Stand-in for Compose's FontWeight constants (obfuscated as Y0.t): f Normal, g Medium, h SemiBold, i Bold. */
package Y0

import androidx.compose.ui.text.font.FontWeight

object t {
    @JvmField val f = FontWeight.Normal
    @JvmField val g = FontWeight.Medium
    @JvmField val h = FontWeight.SemiBold
    @JvmField val i = FontWeight.Bold
}
