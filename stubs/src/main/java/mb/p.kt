/** Stand-in for Kotlin's Function4 (obfuscated as mb.p, its invoke as g): e.g. a lazy list item (scope, index, composer, changed flags). */
package mb

fun interface p {
    fun g(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?
}
