package app.player

import app.model.Channel
import app.model.ContentItem

/**
 * Defaults describe a first launch: placeholders shown, autoplay idle with nothing loaded and no
 * error.
 */
data class UiState(
    val selectedHub: HubScreen = HubScreen.Home,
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
    val contentFocusRestoreKey: Int = 0,
    val isDetailsExpanded: Boolean = false,
    val isFullscreen: Boolean = false,
    // The Home hub's rows (the home-data loaders fill them) and whether the intro is over
    val sections: List<Any> = emptyList(),
    val isReady: Boolean = false,
) {
    // The names HubScreen reads the same state under
    val hub: HubScreen get() = selectedHub
    val activeHub: HubScreen get() = selectedHub
    val destination: HubScreen get() = selectedHub
    val screenType: HubScreen get() = selectedHub
    val focusedItem: ContentItem? get() = detailsItem
    val selectedItem: ContentItem? get() = detailsItem
    val isProfileOpen: Boolean get() = profileVisible
    val focusKey: Int get() = contentFocusRestoreKey
    val liveState: LiveState get() = LiveState(autoplay.hasLoaded && autoplay.activeChannel != null, autoplay.activeChannel)

    /** The background live channel: active once the default channel has loaded. */
    data class LiveState(val isActive: Boolean, val channel: Channel?)
}
