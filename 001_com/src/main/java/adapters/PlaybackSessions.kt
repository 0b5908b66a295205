/*
 * Publishes the current playback session in a state flow, so a STOP reaches whatever plays now.
 */
package adapters

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's current playback session, which a sender's STOP stops; null when nothing plays. */
object PlaybackSessions {
    @JvmField val current = MutableStateFlow<PlaybackSession?>(null)
}

/** A playback in the app that can be stopped. */
fun interface PlaybackSession {
    fun stop()
}
