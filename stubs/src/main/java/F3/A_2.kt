/** Stand-in for an obfuscated Navigation Compose suspend lambda (F3.A_2): seeks the back transition to the back gesture's progress towards the entry below. */
package F3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class A_2(
    private val fraction: Float,
    private val state: z.e0_2,
    private val entry: E3.j_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.seekTo(fraction, entry)
}
