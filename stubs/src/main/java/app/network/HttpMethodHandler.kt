/** Stand-in for Retrofit's HttpServiceMethod (as app.network.HttpMethodHandler): builds the call for an invocation and hands it to adaptCall. */
package app.network

import http.RequestExecutor

abstract class HttpMethodHandler(
    @JvmField val requestFactory: RequestSpec,
    @JvmField val callFactory: RequestExecutor,
    @JvmField val responseConverter: ResponseConverter
) {
    abstract fun adaptCall(method: PendingCall, args: Array<Any?>): Any?

    fun invoke(args: Array<Any?>): Any? = adaptCall(PendingCall(requestFactory, args), args)
}
