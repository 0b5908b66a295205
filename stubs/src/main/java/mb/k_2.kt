/** Stand-in for Kotlin's Function1 (obfuscated as mb.k_2). */
package mb

fun interface k_2 : (Any?) -> Any?
