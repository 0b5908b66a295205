package app.player2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the current stream position for [programId] to the database on the IO dispatcher.
 */
internal suspend fun savePositionCoroutine(controller: PlaybackController, programId: String, position: Int) {
    // The position write runs off the caller's dispatcher, so callers on the main thread are not
    // blocked.
    withContext(Dispatchers.IO) {
        ProgramStopper(controller, programId, position)
    }
}
