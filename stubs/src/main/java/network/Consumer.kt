/** Stand-in for the sign-in HTTP client's body consumer (invented name network.Consumer). */
package network

fun interface Consumer {
    fun accept(value: Any?)
}
