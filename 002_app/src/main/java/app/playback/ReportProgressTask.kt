/*
 * Runs as a suspend function value that takes a scope. It first appends the id to the tracker's
 * recorded list, then saves the position through the controller.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope

/** Records [sessionId]'s progress and saves [position] as its resume position. */
class ReportProgressTask(
    private val reporter: PlaybackReporter,
    private val sessionId: String,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reporter.tracker.record(sessionId)
        reporter.controller.savePosition(sessionId, position)
    }
}
