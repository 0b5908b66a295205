/** Stand-in for Retrofit's Callback (as app.network.ApiCallback): told of a call's response or failure. */
package app.network

interface ApiCallback {
    fun onResponse(call: ApiCall, response: ApiResponse)

    fun onFailure(call: ApiCall, t: Throwable)
}
