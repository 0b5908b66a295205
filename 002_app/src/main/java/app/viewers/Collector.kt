/*
 * Runs the session's connect as a suspending job that returns once connect has stored whatever the
 * connector produced.
 */
package app.viewers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The foreground job of [session] that ActivityTracker launches: connects the viewer-count socket. */
class Collector(val session: ViewerCountSocket, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.connect()
    }
}
