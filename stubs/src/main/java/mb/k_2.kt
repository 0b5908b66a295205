/** Stand-in for Kotlin's Function1 (obfuscated as mb.k_2, the same as mb.k): a one-argument lambda, e.g. a key or focus handler. */
package mb

fun interface k_2 : k, (Any?) -> Any?
