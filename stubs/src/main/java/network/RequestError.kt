/** Stand-in for Volley's VolleyError (invented name network.RequestError). */
package network

open class RequestError(cause: Throwable? = null) : Exception(cause)
