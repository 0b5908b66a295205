/** Stand-in for Retrofit's HttpException (invented package http): a response that was not successful. */
package http

/**
 * Message leaves out the status text Retrofit's HttpException appends.
 */
class HttpStatusException(@JvmField val response: ApiResponse) : RuntimeException("HTTP ${response.raw.code}")
