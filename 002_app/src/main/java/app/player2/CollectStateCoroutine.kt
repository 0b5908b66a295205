package app.player2

/**
 * Collects state updates for as long as the calling scope is active.
 */
internal suspend fun collectStateCoroutine(viewModel: PlaybackViewModel) {
    // Suspends until the flow completes or the collecting scope is cancelled.
    viewModel.stateHolder.states.collect { timelyEvent ->
        viewModel.eventLog.record(timelyEvent)
    }
}
