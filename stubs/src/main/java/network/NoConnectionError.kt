/** Stand-in for Volley's NoConnectionError (invented name network.NoConnectionError). */
package network

class NoConnectionError(cause: Throwable?) : RequestError(cause)
