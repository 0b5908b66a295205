/** Stand-in for Kotlin's CoroutineContext helpers (obfuscated as sb.F_2): hands on to kotlin.coroutines. */
package sb

import kotlin.coroutines.CoroutineContext

object F_2 {
    /** context + other. */
    @JvmStatic fun R(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
