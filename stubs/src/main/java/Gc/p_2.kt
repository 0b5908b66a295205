/** Stand-in for Kotlin's isBlank (obfuscated as Gc.p_2): H0(text) hands on to kotlin.text. */
package Gc

object p_2 {
    @JvmStatic fun H0(text: CharSequence): Boolean = text.isBlank()
}
