/** Stand-in for Kotlin's Function2 (obfuscated as mb.n): a two-argument lambda, e.g. composable content (composer, changed flags). */
package mb

fun interface n {
    fun invoke(first: Any?, second: Any?): Any?
}
