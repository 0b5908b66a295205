package adapters

import video.VideoInfo

/** A START_VIDEO that arrived before the app was ready: the video and its start position in ms. */
data class PendingStart(val video: VideoInfo, val positionMs: Long)
