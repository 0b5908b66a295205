/*
 * Each track call replaces the current item, and record appends to a history that may hold the
 * same id more than once. The setters are private, so only track changes the current item.
 */
package app.playback

import app.model.ContentItem

/**
 * Tracks what the viewer watches: the item being watched and the ids whose progress was recorded, in order.
 * When the app stops, the shell's lifecycle observer (LifecycleEventAdapter kind 0) records the tracked item's progress.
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
}
