/*
 * Acts on one sign-in value. true runs the points load, stores the fetched profile in errorState
 * (null if the fetch fails) and refreshes saved ids, in that order. false and null both clear
 * pendingChannelState and errorState.
 */
package app.player

/**
 * HomeViewModel's handling of each sign-in state (HomeSyncContinuation collects them; FetchStateContinuation and
 * RetryContinuation are this suspend function's decompiled continuations): signed in, the points balance
 * (InitialLoadLambda), the profile and the server's saved program ids load; signed out, the first two are cleared.
 */
class AuthStateCollector(private val viewModel: HomeViewModel) {
    suspend fun handleAuthState(signedIn: Boolean?) {
        if (signedIn == true) {
            InitialLoadLambda(viewModel)()
            viewModel.errorState.value = viewModel.userProfileRepository.fetchProfile().getOrNull()
            viewModel.savedPrograms.refreshSavedIds()
        } else {
            viewModel.pendingChannelState.value = null
            viewModel.errorState.value = null
        }
    }
}
