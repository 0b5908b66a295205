/** Stand-in for Retrofit's OkHttpCall (as app.network.PendingCall): the call a service method builds for one invocation. */
package app.network

class PendingCall(@JvmField val requestFactory: RequestSpec, @JvmField val args: Array<Any?>)
