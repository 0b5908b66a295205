/** Stand-in for the sign-in HTTP client's result callback (invented name network.Callback). */
package network

fun interface Callback {
    fun onResult(result: Result?)
}
