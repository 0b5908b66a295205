package app.player

import app.model.Channel

/**
 * Load state for the autoplay channel; retry treats isLoading, or isPlaying with a named channel,
 * as nothing to do.
 */
data class AutoplayState(
    val isLoading: Boolean,
    val isPlaying: Boolean,
    val error: String?,
    val channel: Channel?,
)
