package app.player

import app.model.Channel

/**
 * Load state for the autoplay channel; retry treats isLoading, or a loaded, named channel, as
 * nothing to do.
 */
data class AutoplayState(
    val isLoading: Boolean,
    val hasLoaded: Boolean,
    val error: String?,
    val activeChannel: Channel?,
)
