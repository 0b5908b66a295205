/** Stand-in for Kotlin's Function3 (obfuscated as mb.o): a three-argument lambda, e.g. scoped composable content (scope, composer, changed flags). */
package mb

fun interface o {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}
