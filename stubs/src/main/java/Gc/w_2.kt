/** Stand-in for Kotlin's string functions (obfuscated as Gc.w_2): r0 is startsWith; hands on to kotlin.text. */
package Gc

object w_2 {
    @JvmStatic fun r0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
