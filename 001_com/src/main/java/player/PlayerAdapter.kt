/*
 * Plain holder; onStop is typed Any? and may be null, and listener is null until someone sets it.
 */
package player

import playback.VideoPlayer

/**
 * What the app hands the receiver while a video plays: its [player], what to run when a sender
 * stops the video ([onStop], a `() -> Any?`), and the receiver's status listener set on it.
 */
class PlayerAdapter(@JvmField val player: VideoPlayer, @JvmField val onStop: Any? = null) {
    @JvmField var listener: Any? = null
}
