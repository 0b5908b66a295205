/** Stand-in for Retrofit's Invocation (as app.network.CallInvocation): the service interface and method a request was made by. */
package app.network

import java.lang.reflect.Method

class CallInvocation(@JvmField val service: Class<*>, @JvmField val method: Method)
