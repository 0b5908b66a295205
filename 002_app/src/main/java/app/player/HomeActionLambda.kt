/*
 * Every kind behaves the same: each invocation calls onPlaybackStarted on the view model.
 */
package app.player

/**
 * The shell view model's callback that the decompiled shell hands the background player when it plays (kinds 0 and 1
 * from PlaybackActionHandler, 3 and 4 from LoadSourceContinuation): playback has started.
 */
class HomeActionLambda(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onPlaybackStarted()
}
