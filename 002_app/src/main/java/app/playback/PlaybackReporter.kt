/*
 * Bundles the tracker, controller and scope that a progress report needs. sessionId and
 * currentPosition are read live from them on each access, not captured.
 */
package app.playback

import app.player2.PlaybackController
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the watched item's progress when the app stops (LifecycleEventAdapter kind 0): [sessionId] is the item
 * the tracker follows, [currentPosition] the background player's resume position in seconds.
 */
class PlaybackReporter(
    val tracker: WatchProgressTracker,
    val controller: PlaybackController,
    val scope: CoroutineScope,
) {
    val sessionId: String? get() = tracker.trackedId

    fun currentPosition(): Int = controller.computeResumePosition()
}
