/** Stand-in for Retrofit's HttpException (as app.network.HttpStatusException): a response whose status is not 2xx. */
package app.network

class HttpStatusException(@JvmField val response: ApiResponse) :
    RuntimeException("HTTP " + response.raw.code + " " + response.raw.message)
