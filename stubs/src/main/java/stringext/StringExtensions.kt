/** Stand-in for Kotlin's CharSequence.isBlank as the compiled app calls it (invented package stringext). */
package stringext

object StringExtensions {
    @JvmStatic
    fun isBlank(s: CharSequence): Boolean = s.isBlank()
}
