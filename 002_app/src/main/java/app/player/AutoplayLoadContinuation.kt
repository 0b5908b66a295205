/*
 * Runs as a suspend function value that performs the default-channel load once for the given view
 * model.
 */
package app.player

import kotlinx.coroutines.CoroutineScope

/** HomeViewModel's autoplay load: the default channel (DefaultChannelLoadLambda). */
class AutoplayLoadContinuation(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DefaultChannelLoadLambda(viewModel)()
    }
}
