/** Stand-in for Kotlin's AbstractCoroutineContextElement as an exception handler's base (obfuscated as cb.a_2): handleException hands the context on wrapped as cb.i_2. */
package cb

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class a_2(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key) {
    abstract fun handleException(context: i_2, exception: Throwable)

    fun handleException(context: CoroutineContext, exception: Throwable) = handleException(i_2(context), exception)
}
