package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.PlaybackReporter
import app.playback.WatchProgressTracker
import app.player2.PlaybackController

/** The background player as the shell uses it: the one controller and the watch-progress tracker. */
class PlayerViewModel(
    val controller: PlaybackController,
    val watchProgressTracker: WatchProgressTracker,
) : ViewModel() {
    /** Reports the watched item's progress when the app stops (LifecycleEventAdapter). */
    val reporter = PlaybackReporter(watchProgressTracker, controller, viewModelScope)

    /** Records the progress of the item being watched. */
    suspend fun syncWatchTimestamp() {
        watchProgressTracker.trackedId?.let(watchProgressTracker::record)
    }
}
