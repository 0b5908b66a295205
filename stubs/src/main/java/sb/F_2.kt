/** Stand-in for Kotlin's CoroutineContext helpers (obfuscated as sb.F_2): hands on to kotlin.coroutines. */
package sb

import android.content.Context
import kotlin.coroutines.CoroutineContext

object F_2 {
    /** context + other. */
    /** The application context of [context]. */
    @JvmStatic fun v(context: Context): Context = context.applicationContext

    @JvmStatic fun R(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
