/*
 * Interface only; seekTo takes seconds as a Double, while SeekMessage.position is in ms.
 */
package playback

import video.VideoStatus

/**
 * The app's player controller as the receiver drives it: play, pause, seek (in seconds), and the
 * status that the receiver reports to the senders.
 */
interface VideoPlayer {
    fun play()
    fun pause()
    fun seekTo(positionSeconds: Double)
    fun getVideoStatus(): VideoStatus
}
