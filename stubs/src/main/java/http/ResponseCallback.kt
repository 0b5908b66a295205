/** Stand-in for Retrofit's Callback (invented package http): a call's response or failure. */
package http

interface ResponseCallback {
    fun onResponse(call: ApiCall, response: ApiResponse)

    fun onFailure(call: ApiCall, t: Throwable)
}
