package app.player2

import android.util.Log

/**
 * Runs the transition for [contentItem] and applies its outcome by updating watch
 * progress or entering the error state after a failed transition.
 */
internal suspend fun transitionCoroutine(viewModel: PlaybackViewModel, contentItem: ContentItem) {
    viewModel.transitionState.value = Busy
    // Only a failure sets the error state; success and reload leave transitionState as Busy here.
    when (val result = viewModel.ixleLorController.transition(contentItem)) {
        is TransitionSuccess -> {
            viewModel.updateWatchProgress(result.contentItem, false)
        }
        is TransitionRequiresReload -> {
            // True marks that the new item needs the stream reloaded.
            viewModel.updateWatchProgress(result.contentItem, true)
        }
        is TransitionFailure -> {
            Log.e("PlayerViewModel", "MiLB transition failed: ${result.message}")
            viewModel.transitionState.value = Error
        }
    }
}
