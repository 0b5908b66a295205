package app.player2

/**
 * Emits [WatchHistoryStartEvent] on the view model's event flow.
 */
internal suspend fun emitStartCoroutine(viewModel: PlaybackViewModel) {
    // Suspends if the emitter cannot accept the event right away.
    viewModel.eventEmitter.emit(
        WatchHistoryStartEvent
    )
}
