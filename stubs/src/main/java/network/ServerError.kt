/** Stand-in for Volley's ServerError (invented name network.ServerError). */
package network

class ServerError : RequestError()
