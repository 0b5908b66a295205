/*
 * Holds home screen state in one UiState flow, with separate flows for the profile, points,
 * rewards QR code, sheet and sign-in state. Sign-in state comes from the auth repository's session
 * states, wrapped in ClerkAuthState and then reduced to a Boolean. Default-channel autoplay waits
 * on that Boolean before playing through a PlaybackController. Construction starts an autoplay
 * load and two continuations. UI methods change UiState only through update with copy, so each
 * change is built from the latest value.
 */
package app.player

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.events.LogOut
import app.config.FeatureFlags
import app.controller.PlayerController
import app.domain.AuthRepository
import app.data.DebugSettingsRepository
import app.data.RewardsRepository
import app.data.UserProfileRepository
import app.model.Channel
import app.model.ClerkAuthState
import app.model.ContentItem
import app.model.AppInfo
import app.model.Subscription
import app.model.UserProfile
import app.playback.LiveSource
import app.playback.RewardsQrState
import app.player2.PlaybackController
import com.clerk.api.Clerk
import ixlelor.VideoScale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.session.AppSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    val session: AppSession,
    debugSettingsRepository: DebugSettingsRepository,
    private val authRepository: AuthRepository,
    val userProfileRepository: UserProfileRepository,
    private val analyticsTracker: AnalyticsTracker,
    val rewardsRepository: RewardsRepository,
    val featureFlags: FeatureFlags,
    val playerController: PlayerController,
    val savedPrograms: app.auth.SavedProgramRepository,
) : ViewModel() {
    var isBusy = false
    var isDragging = false

    /**
     * WhileSubscribed(2000) keeps the upstream collected for two seconds after the last collector
     * leaves; until the first emission the value is 16.
     */
    private val debugSettings: StateFlow<Int> =
        debugSettingsRepository.settings
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = 16,
            )

    private val authState: StateFlow<ClerkAuthState> =
        authRepository.sessionStates
            .map { signedIn -> ClerkAuthState(signedIn) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = ClerkAuthState(null),
            )

    /**
     * syncLiveChannel reads this value without collecting it; with no collector the upstream is
     * not running, so the value is false or the last one seen.
     */
    private val autoplayFlow: StateFlow<Boolean> =
        authState
            .map { state -> state.isSignedIn }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = false,
            )

    private val channelState = MutableStateFlow<AutoplayState?>(null)
    val channel = channelState.asStateFlow()

    // The points balance
    val pendingChannelState = MutableStateFlow<Int?>(null)
    val pointsBalance = pendingChannelState.asStateFlow()

    val sheetOpenState = MutableStateFlow(false)
    val sheetOpen = sheetOpenState.asStateFlow()

    // The signed-in viewer's profile
    val errorState = MutableStateFlow<UserProfile?>(null)
    val userProfile = errorState.asStateFlow()

    // The rewards QR code's state
    val sourceState = MutableStateFlow<RewardsQrState?>(null)
    val rewardsQrCode = sourceState.asStateFlow()

    /**
     * Public and mutable: AutoplayDelayContinuation updates it directly, and uiStateFlow is the
     * read-only view of the same flow.
     */
    val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Taken at construction; AutoplayDelayContinuation measures its three-second wait from this
     * time.
     */
    val startTime = SystemClock.elapsedRealtime()

    /**
     * This block must stay below uiState and startTime, since retry reads uiState during
     * construction.
     */
    init {
        retry()
        viewModelScope.launch(block = HomeStartupContinuation(this))
        viewModelScope.launch(block = HomeSyncContinuation(this))
        P7.b_2.b().n("shell/home", "shell/home")
    }

    fun resetPlayer() {
        uiState.update { it.copy(detailsItem = null) }
    }

    fun hideOverlay() {
        uiState.update { it.copy(playerControlsPending = false) }
    }

    fun retry() {
        val autoplay = uiState.value.autoplay
        // Skips when a load is running or a channel with a non-blank name has loaded: a loaded
        // channel with a real name returns here, and a loaded channel with a blank name loads
        // again.
        if (autoplay.isLoading || (autoplay.hasLoaded && autoplay.activeChannel?.name?.isNotBlank() == true)) {
            return
        }
        viewModelScope.launch(block = AutoplayLoadContinuation(this))
    }

    fun selectItem(item: ContentItem, isPlaying: Boolean) {
        // isDetailsExpanded follows isPlaying, and any pending request for player controls is
        // dropped.
        uiState.update { it.copy(detailsItem = item, isDetailsExpanded = isPlaying, playerControlsPending = false) }
    }

    fun advanceCounter() {
        uiState.update { it.copy(playerControlsKey = it.playerControlsKey + 1) }
    }

    fun setDraggingItem(item: ContentItem) {
        isDragging = true
        uiState.update { it.copy(continueWatching = item) }
    }

    // The shell's side of the view model (HubScreen)

    val analytics: AnalyticsTracker get() = analyticsTracker
    val isSignedIn: StateFlow<Boolean> get() = autoplayFlow
    val refreshKey = MutableStateFlow(0)
    val subscription = MutableStateFlow<Subscription?>(null)
    val isSigningOut = MutableStateFlow(false)
    val appInfo = MutableStateFlow<AppInfo?>(null)

    /**
     * Set only through setAutoplayEnabled; syncLiveChannel does nothing while it is false.
     */
    private var autoplayEnabled = false
    private var autoplayJob: Job? = null

    fun setAutoplayEnabled(enabled: Boolean) {
        autoplayEnabled = enabled
    }

    fun selectHub(hub: HubScreen) {
        uiState.update { it.copy(selectedHub = hub) }
    }

    fun onItemOpened(item: ContentItem) {
        uiState.update { it.copy(continueWatching = item) }
    }

    /**
     * Plays the live channel in the background player while the live state is active and the user is signed in;
     * signed out, nothing plays.
     */
    fun syncLiveChannel(controller: PlaybackController, state: UiState) {
        val channel = state.liveState.channel ?: return
        // Needs an active live state, autoplay enabled through setAutoplayEnabled and a signed-in
        // value; if any one is missing, nothing plays.
        if (!state.liveState.isActive || !autoplayEnabled || !autoplayFlow.value) return
        // Without a continue-watching item, a live ContentItem is built from the channel's id and
        // name.
        val item = state.continueWatching ?: ContentItem(id = channel.id, title = channel.name, isLive = true)
        // A null channel url becomes an empty string for the first argument, while LiveSource
        // still receives null.
        controller.play(channel.url ?: "", LiveSource(channel.url, channel.isLive), item, { onPlaybackStarted() })
    }

    /**
     * Once the user is signed in and the default channel has loaded, it plays in the background player. Reruns
     * when the Home rows change; a rerun replaces the waiting job.
     */
    fun autoplayDefaultChannel(controller: PlaybackController, sections: List<Any>) {
        // Cancelling first leaves only the newest job waiting.
        autoplayJob?.cancel()
        autoplayJob = viewModelScope.launch {
            // Suspends until a signed-in state arrives, then asks for the default channel; retry
            // may return at once if loading is under way or done.
            authState.first { it.isSignedIn }
            ensureDefaultChannelAutoplay()
            // Waits for the first non-null active channel, then syncLiveChannel rechecks its
            // conditions against the state at that moment.
            uiState.map { it.autoplay.activeChannel }.filterNotNull().first()
            syncLiveChannel(controller, uiState.value)
        }
    }

    fun ensureDefaultChannelAutoplay() {
        retry()
    }

    fun requestPlayerControls() {
        uiState.update { it.copy(playerControlsKey = it.playerControlsKey + 1, playerControlsPending = true) }
    }

    fun closeDetails() {
        uiState.update { it.copy(detailsItem = null, isDetailsExpanded = false) }
    }

    fun openProfile() {
        uiState.update { it.copy(profileVisible = true) }
    }

    fun closeProfile() {
        uiState.update { it.copy(profileVisible = false) }
    }

    fun dismissOverlays() {
        uiState.update { it.copy(detailsItem = null, isDetailsExpanded = false, profileVisible = false) }
    }

    // No analytics event is defined for these views
    fun onPrivacyPolicyClicked() {}
    fun onTermsAndConditionsClicked() {}
    fun onFaqClicked() {}
    fun onLogOutDialogViewed() {}
    fun onPlaybackStarted() {}

    fun signOut() {
        // The flag keeps a second tap from starting another sign-out while one runs; it is cleared
        // only after local state is reset.
        if (isSigningOut.value) return
        isSigningOut.value = true
        viewModelScope.launch {
            Clerk.auth.signOut()
            analyticsTracker.track(LogOut("profile"))
            // Runs after the Clerk sign-out and the LogOut event, so local profile data is dropped
            // last.
            resetState()
            isSigningOut.value = false
        }
    }

    /** Forgets the signed-in viewer's profile and points and closes the profile overlay. */
    fun resetState() {
        errorState.value = null
        pendingChannelState.value = null
        uiState.update { it.copy(profileVisible = false) }
    }

    /** Loading while the image is fetched, then the image or the failure (app/player/RewardsImageLoader.kt). */
    fun loadRewardsQrCode() {
        viewModelScope.launch {
            // Loading is shown first; any exception from the fetch becomes Failed instead of
            // leaving Loading in place.
            sourceState.value = RewardsQrState.Loading
            sourceState.value = runCatching { featureFlags.fetchQrBitmap("https://links.example/rewards") }
                .fold({ RewardsQrState.Ready(it) }, { RewardsQrState.Failed })
        }
    }

    /**
     * The state is not read; each call returns a new default VideoScale.
     */
    fun videoScaleFor(state: UiState): VideoScale = VideoScale()
}
