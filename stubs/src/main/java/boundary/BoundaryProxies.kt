/** Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (invented package boundary): views an invocation handler as a boundary interface through a java.lang.reflect.Proxy. */
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryProxies {
    @JvmStatic
    fun castTo(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}
