/** Stand-in for Kotlin's Function0 (obfuscated as mb.a_2): an action without arguments. */
package mb

fun interface a_2 {
    fun invoke(): Any?
}
