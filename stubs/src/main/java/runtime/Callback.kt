/** Stand-in for a no-argument callback (invented package runtime). */
package runtime

fun interface Callback {
    fun invoke()
}
