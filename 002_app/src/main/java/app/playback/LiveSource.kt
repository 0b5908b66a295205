package app.playback

/** A live stream to play in the background player: its URL (may be unknown) and whether it is live. */
data class LiveSource(val url: String?, val isLive: Boolean = true)
