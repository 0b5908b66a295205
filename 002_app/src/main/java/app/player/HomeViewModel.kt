package app.player

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.config.FeatureFlags
import app.controller.PlayerController
import app.core.AnalyticsTracker
import app.data.DebugSettingsRepository
import app.data.RewardsRepository
import app.data.UserProfileRepository
import app.model.Channel
import app.model.ClerkAuthState
import app.model.ContentItem
import app.playback.PlaybackState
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
    private val session: AppSession,
    debugSettingsRepository: DebugSettingsRepository,
    private val authRepository: AuthRepository,
    private val userProfileRepository: UserProfileRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val rewardsRepository: RewardsRepository,
    private val featureFlags: FeatureFlags,
    private val playerController: PlayerController,
) : ViewModel() {
    var isBusy = false
    var isDragging = false

    /**
     * Until a collector subscribes, readers see 16; the upstream stays active for 2000 ms after
     * the last subscriber leaves, so brief gaps such as a configuration change do not restart it.
     */
    private val debugSettings: StateFlow<Int> =
        debugSettingsRepository.settings
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = 16,
            )

    /**
     * Starts as a state with no session, so signed-in checks read false until the repository
     * emits.
     */
    private val authState: StateFlow<ClerkAuthState> =
        authRepository.sessionStates
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = ClerkAuthState(null),
            )

    /**
     * Autoplay follows sign-in: it is true only while the current auth state reports signed in,
     * and false before the first emission.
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

    private val pendingChannelState = MutableStateFlow<Channel?>(null)
    val pendingChannel = pendingChannelState.asStateFlow()

    private val sheetOpenState = MutableStateFlow(false)
    val sheetOpen = sheetOpenState.asStateFlow()

    private val errorState = MutableStateFlow<String?>(null)
    val error = errorState.asStateFlow()

    private val sourceState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    val source = sourceState.asStateFlow()

    val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Elapsed-realtime base read by the intro delay; it keeps counting through deep sleep and
     * ignores wall-clock changes.
     */
    val startTime = SystemClock.elapsedRealtime()

    init {
        // Runs before the startup and sync jobs are launched, so the autoplay load is requested
        // first.
        retry()
        viewModelScope.launch(block = HomeStartupContinuation(this))
        viewModelScope.launch(block = HomeSyncContinuation(this))
        P7.b_2.b().n("shell/home", "shell/home")
    }

    fun resetPlayer() {
        uiState.update { it.copy(pendingChannel = null) }
    }

    fun hideOverlay() {
        uiState.update { it.copy(isDragging = false) }
    }

    /**
     * Does nothing while a load is running, or while something is playing with a non-blank channel
     * name; otherwise a new autoplay load is launched.
     */
    fun retry() {
        val autoplay = uiState.value.autoplay
        if (autoplay.isLoading || (autoplay.isPlaying && autoplay.channel?.name?.isNotBlank() == true)) {
            return
        }
        viewModelScope.launch(block = AutoplayLoadContinuation(this))
    }

    fun selectItem(item: ContentItem, isPlaying: Boolean) {
        // Also clears dragging, so a chosen item is not treated as still being dragged.
        uiState.update { it.copy(pendingChannel = item, sheetOpen = isPlaying, isDragging = false) }
    }

    fun advanceCounter() {
        uiState.update { it.copy(counter = it.counter + 1) }
    }

    fun setDraggingItem(item: ContentItem) {
        // The plain field is set as well as the state copy; code reading isDragging directly sees
        // it without collecting uiState.
        isDragging = true
        uiState.update { it.copy(currentHub = item) }
    }
}
