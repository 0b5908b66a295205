/** Stand-in for Retrofit's CallAdapter (as app.network.CallDecorator): wraps a service method's call. */
package app.network

fun interface CallDecorator {
    fun wrap(call: PendingCall): Any?
}
