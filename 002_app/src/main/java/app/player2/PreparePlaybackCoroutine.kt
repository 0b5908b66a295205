package app.player2

import kotlinx.coroutines.flow.first

/**
 * Looks up the current program and starts its playback, with the signed-in
 * session id when the user is authenticated.
 */
internal suspend fun preparePlaybackCoroutine(viewModel: PlaybackViewModel) {
    // An unknown program id ends preparation with no state change.
    val program = viewModel.store.get(viewModel.programId) ?: return

    val authenticated = viewModel.authenticatedFlow.first()
    // Signed-out users play only when both URLs exist; otherwise playback goes idle.
    if (!authenticated) {
        if (program.streamUrl != null && program.mediaUrl != null) {
            viewModel.playWithoutSession(program)
            return
        }
        viewModel.playbackState.value = IdleState
        return
    }

    val session = (viewModel.authRepository as ClerkAuthRepository).sessionStates.first()
    // A signed-in session without an id or URLs leaves the playback state untouched.
    if (session is SignedIn) {
        val sessionId = session.sessionId
        if (sessionId != null && program.streamUrl != null && program.mediaUrl != null) {
            viewModel.playWithSession(sessionId, program)
        }
    }
}
