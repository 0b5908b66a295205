package app.playback

import androidx.lifecycle.Lifecycle
import app.model.ContentItem
import app.player2.PlaybackController

/**
 * Tracks what the viewer watches: the item being watched and the ids whose progress was recorded, in order.
 * When the app stops, the tracked item's progress is recorded.
 */
class WatchProgressTracker {
    var trackedId: String? = null
        private set
    var trackedItem: ContentItem? = null
        private set
    val recorded = mutableListOf<String>()

    fun track(id: String, item: ContentItem) {
        trackedId = id
        trackedItem = item
    }

    fun record(id: String) {
        recorded += id
    }

    fun onLifecycleEvent(event: Lifecycle.Event, controller: PlaybackController) {
        if (event == Lifecycle.Event.ON_STOP) trackedId?.let(::record)
    }
}
