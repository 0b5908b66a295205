/** Stand-in for Kotlin's Function3 (obfuscated as mb.o_2, the same as mb.o): e.g. scoped composable content (scope, composer, changed flags). */
package mb

fun interface o_2 : o
