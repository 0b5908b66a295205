/** Stand-in for Kotlin's string helpers as kotlin-reflect uses them (invented name text.Strings): surround wraps a text in a prefix and a suffix. */
package text

object Strings {
    @JvmStatic fun surround(suffix: Char, prefix: String, text: String): String = prefix + text + suffix
}
