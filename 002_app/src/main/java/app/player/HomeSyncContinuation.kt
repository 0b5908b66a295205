package app.player

import kotlinx.coroutines.CoroutineScope

/**
 * HomeViewModel's account sync: each time the user is signed in, the points balance (InitialLoadLambda) and the
 * profile load; signed out, both are cleared.
 */
class HomeSyncContinuation(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSignedIn.collect { signedIn ->
            if (signedIn) {
                InitialLoadLambda(viewModel)()
                viewModel.errorState.value = viewModel.userProfileRepository.fetchProfile().getOrNull()
            } else {
                viewModel.pendingChannelState.value = null
                viewModel.errorState.value = null
            }
        }
    }
}
