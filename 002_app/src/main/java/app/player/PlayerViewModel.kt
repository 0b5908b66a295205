/*
 * Holds the shell's playback dependencies and a reporter built over the tracker, the controller
 * and viewModelScope, and that scope is cancelled when the view model is cleared.
 * syncWatchTimestamp asks the tracker to record progress for its current id.
 */
package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.chart.NotificationManager
import app.data.DebugSettingsRepository
import app.domain.AuthRepository
import app.playback.PlaybackReporter
import app.playback.WatchProgressTracker
import app.player2.PlaybackController

/**
 * The background player as the shell uses it: the one controller and the watch-progress tracker; beside them what
 * binding 0 hands it (the chart repository, auth, debug settings, the IxleLor state, the event logger).
 */
class PlayerViewModel(
    val controller: PlaybackController,
    val watchProgressTracker: WatchProgressTracker,
    val chartRepository: NotificationManager,
    val authRepository: AuthRepository,
    val debugSettingsRepository: DebugSettingsRepository,
    val sessionController: ixlelor.IxleLorController,
    val eventLogger: AnalyticsTracker,
) : ViewModel() {
    /** Reports the watched item's progress when the app stops (LifecycleEventAdapter). */
    val reporter = PlaybackReporter(watchProgressTracker, controller, viewModelScope)

    /** Records the progress of the item being watched. */
    suspend fun syncWatchTimestamp() {
        // With no tracked id nothing is recorded; otherwise record receives that id.
        watchProgressTracker.trackedId?.let(watchProgressTracker::record)
    }
}
