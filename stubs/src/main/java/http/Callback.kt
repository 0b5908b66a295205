/** Stand-in for Retrofit's Callback (invented name http.Callback). */
package http

interface Callback {
    fun onFailure(call: Call, t: Throwable)
    fun onResponse(call: Call, response: Response)
}
