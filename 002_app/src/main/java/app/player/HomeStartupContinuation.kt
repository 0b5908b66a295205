/*
 * Waits out the rest of the intro, then sets all three ready flags in one atomic state update.
 */
package app.player

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * HomeViewModel's start: the intro shows for at least 3000 ms from the view model's creation (as
 * AutoplayDelayContinuation counts it), then the shell is ready.
 */
class HomeStartupContinuation(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val elapsed = SystemClock.elapsedRealtime() - viewModel.startTime
        // If 1200 ms have already elapsed, the delay is 1800 ms. At 5000 ms the difference is
        // negative and is clamped to 0, so the shell is ready at once.
        delay((3000L - elapsed).coerceAtLeast(0L))
        viewModel.uiState.update { it.copy(hasShownSplash = true, showPlaceholders = false, isReady = true) }
    }
}
