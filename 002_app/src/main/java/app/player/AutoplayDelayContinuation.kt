/*
 * Waits until three seconds have passed since the home view model was created, then clears the
 * visible flag and marks the splash as shown. Nothing happens when the splash has already shown,
 * the overlay is visible or the flag is already false.
 */
package app.player

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.overlay.OverlayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class AutoplayDelayContinuation(
    private val home: HomeViewModel,
    private val stateRef: MutableState<UiState>,
    private val playerStateRef: MutableState<OverlayState>,
    private val visibleRef: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (
            stateRef.value.hasShownSplash ||
            playerStateRef.value.isVisible ||
            !visibleRef.value
        ) {
            return
        }

        val elapsed = SystemClock.elapsedRealtime() - home.startTime
        // With 1200 ms elapsed the wait is 1800 ms; past 3000 ms it clamps to 0.
        var remaining = 3000L - elapsed
        if (remaining < 0L) {
            remaining = 0L
        }

        delay(remaining)
        visibleRef.value = false

        // The state is only copied when introSkipped is false, and the flag is then set true.
        home.uiState.update {
            if (!it.hasShownSplash) it.copy(hasShownSplash = true) else it
        }
    }
}
