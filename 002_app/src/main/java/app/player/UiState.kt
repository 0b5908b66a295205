package app.player

import content.ContentItem

/**
 * Defaults describe a first launch: placeholders shown, autoplay idle with nothing loaded and no
 * error.
 */
data class UiState(
    val selectedHub: Hub = Hub.Home,
    val autoplay: AutoplayState = AutoplayState(
        isLoading = false,
        hasLoaded = false,
        error = null,
        activeChannel = null
    ),
    val showPlaceholders: Boolean = true,
    val continueWatching: ContentItem? = null,
    val hasShownSplash: Boolean = false,
    val detailsItem: ContentItem? = null,
    val detailsShowSave: Boolean = true,
    val profileVisible: Boolean = false,
    val playerControlsKey: Int = 0,
    val playerControlsPending: Boolean = false,
    val contentFocusRestoreKey: Int = 0
)
