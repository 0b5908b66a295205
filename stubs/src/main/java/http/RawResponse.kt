/** Stand-in for OkHttp's Response as Retrofit's Response holds it (invented package http): its status code. */
package http

class RawResponse(@JvmField val code: Int) {
    val isSuccessful: Boolean get() = code in 200..299
}
