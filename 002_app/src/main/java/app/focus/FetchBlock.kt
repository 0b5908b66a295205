package app.focus

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The fetch launched when a list loses focus with its flag set (DispatchLambda kind 9): adds [interval] to [content]. */
class FetchBlock(val content: E.k_2, val interval: E.n_2, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (content as? E.l_2)?.b(interval)
    }
}
