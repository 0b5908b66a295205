/** Stand-in for Retrofit's Response (invented package http): the raw response and the converted body. */
package http

class ApiResponse(@JvmField val raw: RawResponse, @JvmField val body: Any?)
