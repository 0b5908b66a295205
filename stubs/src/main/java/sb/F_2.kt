/** Stand-in for Kotlin's CoroutineContext helpers (obfuscated as sb.F_2): hands on to kotlin.coroutines. */
package sb

import android.content.Context
import kotlin.coroutines.CoroutineContext

object F_2 {
    /** context + other. */
    /** The application context of [context]. */
    @JvmStatic fun v(context: Context): Context = context.applicationContext

    @JvmStatic fun R(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

    /** listOf. */
    fun K(vararg values: s0.t): List<s0.t> = values.toList()

    /** LazyColumn on the stand-in composer: a renderer, so it lays out no items. */
    fun a(
        modifier: l0.n_2?, state: I.y_2, contentPadding: Any?, arrangement: Any?, alignment: Any?, flingBehavior: Any?,
        reverse: Boolean, overscroll: Any?, content: mb.k_2, composer: X.n_2, changed: Int, defaults: Int,
    ) = Unit
    /** listOf(value). */
    fun J(value: Any?): List<Any?> = listOf(value)
    /** LazyRow on the stand-in composer: a renderer, so it lays out no items. */
    @JvmStatic fun b(
        modifier: l0.n_2?, state: I.y_2, contentPadding: Any?, arrangement: Any?, alignment: Any?, flingBehavior: Any?,
        reverse: Boolean, overscroll: Any?, content: mb.k_2, composer: X.n_2, changed: Int, defaults: Int,
    ) = Unit
}
