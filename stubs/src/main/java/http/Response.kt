/** Stand-in for Retrofit's Response (invented name http.Response). */
package http

open class Response(@JvmField val code: Int = 200, @JvmField val body: Any? = null)
