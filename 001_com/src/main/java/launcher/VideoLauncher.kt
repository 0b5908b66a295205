/*
 * Single-method interface, so a Kotlin lambda can implement startVideo directly.
 */
package launcher

import video.VideoInfo

/** Starts a video in the app (opens the player on it) from a position in ms; the app implements it. */
fun interface VideoLauncher {
    fun startVideo(video: VideoInfo, positionMs: Long)
}
