/** Stand-in for Retrofit's Call (as app.network.ApiCall): one HTTP call, run once through enqueue. */
package app.network

interface ApiCall {
    fun request(): ApiRequest

    fun isCanceled(): Boolean

    fun enqueue(callback: ApiCallback)
}
