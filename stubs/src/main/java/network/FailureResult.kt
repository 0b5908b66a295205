/** Stand-in for the sign-in HTTP client's failed result (invented name network.FailureResult): the cause of the failure. */
package network

class FailureResult(private val cause: Throwable) : Result(-1) {
    fun getCause(): Throwable = cause
}
