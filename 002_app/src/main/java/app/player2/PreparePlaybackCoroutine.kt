package app.player2

import com.clerk.api.Clerk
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
        if (program.streamUrl != null && program.url != null) {
            viewModel.playWithoutSession(program)
            return
        }
        viewModel.playbackState.value = IdleState
        return
    }

    val session = Clerk.sessionFlow.first()
    // A signed-in session without an id or URLs leaves the playback state untouched.
    if (session != null) {
        val sessionId = session.id
        if (program.streamUrl != null && program.url != null) {
            viewModel.playWithSession(sessionId, program)
        }
    }
}
