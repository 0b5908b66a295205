/** Stand-in for Retrofit's Response (as app.network.ApiResponse): the raw HTTP response and the converted body. */
package app.network

class ApiResponse(@JvmField val raw: Raw, @JvmField val body: Any?) {
    /** The HTTP status line of the response. */
    class Raw(@JvmField val code: Int, @JvmField val message: String) {
        val successful: Boolean get() = code in 200..299
    }
}
