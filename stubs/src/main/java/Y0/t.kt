/** Stand-in for Compose's FontWeight (obfuscated as Y0.t): a the weight, a(other) compares; b Normal, c Medium (the upper normal weight); the real constants f Normal, g Medium, h SemiBold, i Bold. */
package Y0

import androidx.compose.ui.text.font.FontWeight

open class t(@JvmField val a: Int) {
    fun a(other: t): Int = a.compareTo(other.a)

    companion object {
        @JvmField val b = t(400)
        @JvmField val c = t(500)
        @JvmField val f = FontWeight.Normal
        @JvmField val g = FontWeight.Medium
        @JvmField val h = FontWeight.SemiBold
        @JvmField val i = FontWeight.Bold
    }
}
