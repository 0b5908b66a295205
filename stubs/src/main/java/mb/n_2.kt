/** Stand-in for Kotlin's Function2 (obfuscated as mb.n_2, the same as mb.n): e.g. a suspend lambda's (scope, continuation) or composable content's (composer, changed flags). */
package mb

fun interface n_2 : n
