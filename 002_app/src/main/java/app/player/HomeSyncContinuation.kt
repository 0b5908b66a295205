/*
 * Collects isSignedIn for as long as the calling coroutine runs and handles each value fully
 * before the next, so auth handling never overlaps.
 */
package app.player

import kotlinx.coroutines.CoroutineScope

/** HomeViewModel's account sync: each sign-in state, as it comes, goes to AuthStateCollector. */
class HomeSyncContinuation(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = AuthStateCollector(viewModel)
        viewModel.isSignedIn.collect { signedIn -> collector.handleAuthState(signedIn) }
    }
}
