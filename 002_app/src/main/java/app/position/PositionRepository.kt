/*
 * A thin read over the DataStore: returns the store's saved seconds for the content id, or null.
 */
package app.position

import app.player2.DataStore

/** The saved playback positions (seconds) that PlaybackController writes, for the player to resume from. */
class PositionRepository(private val store: DataStore) {
    suspend fun fetchSavedPosition(contentId: String): Int? = store.load(contentId)
}
