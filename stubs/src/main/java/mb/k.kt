/** Stand-in for Kotlin's Function1 (obfuscated as mb.k): a one-argument lambda. */
package mb

fun interface k {
    fun invoke(value: Any?): Any?
}
