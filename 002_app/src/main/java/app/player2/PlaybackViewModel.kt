package app.player2

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.api.ApiService
import app.auth.ClerkAuthRepository
import app.auth.data.ClerkAuthRepositoryImpl
import app.auth.data.ProfileRepository
import app.model.ContentItem
import app.position.PositionRepository
import app.repository.EpgRepository
import app.repository.Repo
import app.viewers.ViewerCountSocket
import app.watch.WatchRepository
import ixlelor.IxleLorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds one played item, looked up by the programId navigation argument in the shared ItemCache;
 * the init block settles found or not found once, at construction.
 */
class PlaybackViewModel(
    savedStateHandle: SavedStateHandle,
    private val store: ItemCache,
    private val api: ApiService,
    private val authRepository: ClerkAuthRepository,
    private val contentRepository: Repo,
    private val channelRepository: Repo,
    private val programRepository: Repo,
    private val historyRepository: WatchRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val watchRepository: WatchRepository,
    private val epgRepository: EpgRepository,
    private val profileRepository: ProfileRepository,
    private val viewerCountWs: ViewerCountSocket,
    private val watchProgressTracker: WatchProgressTracker,
    private val positionRepository: PositionRepository,
    ixleLorController: IxleLorController,
) : ViewModel() {
    val ixleLorState = ixleLorController.state

    /**
     * A missing argument becomes an empty id, which then goes through the same cache lookup as any
     * other id.
     */
    val programId: String = savedStateHandle["programId"] ?: ""

    private val _state = MutableStateFlow<ContentItemState>(ContentItemState.Loading)

    private val _status = MutableStateFlow<StatusState>(StatusState.Idle)
    val status: StateFlow<StatusState> = _status.asStateFlow()

    /**
     * Seeded from the cache at construction, so contentItem can be non-null before any load runs;
     * selectAndReport replaces it later.
     */
    private val _contentItem = MutableStateFlow<ContentItem?>(store[programId])
    val contentItem: StateFlow<ContentItem?> = _contentItem.asStateFlow()

    private val _entries = mutableStateListOf<Any>()
    val entries: List<Any> = _entries

    private val _panelState = MutableStateFlow<PanelState>(PanelState.Hidden)
    val panelState: StateFlow<PanelState> = _panelState.asStateFlow()

    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()

    /**
     * The cast throws ClassCastException if another ClerkAuthRepository implementation is
     * injected. Eager sharing starts at construction and reports false until the session flow
     * emits.
     */
    val isSignedIn: StateFlow<Boolean> = (authRepository as ClerkAuthRepositoryImpl).session
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _artwork = MutableStateFlow<ContentState>(ContentState.Loading)
    val artwork: StateFlow<ContentState> = _artwork.asStateFlow()

    var itemJob: Job? = null
    private var loadJob: Job? = null
    private var currentTitleKey: String? = null

    init {
        val resolved = store[programId]
        if (resolved == null) {
            _state.value = ContentItemState.NotFound()
        } else {
            _state.value = ContentItemState.Found(resolved)

            // Artwork is keyed by the part of the id before the first underscore
            val titleKey = resolved.id.substringBefore('_')
            // Artwork is reloaded when the title key changes or when no bitmap has loaded yet, so
            // a failed or pending load is retried on the next pass.
            if (titleKey != currentTitleKey || _artwork.value !is Success) {
                currentTitleKey = titleKey
                viewModelScope.launch { loadTitle(titleKey) }
            }

            // Selection runs before the watch sync and progress loop are started; all three are
            // tied to viewModelScope and stop when the ViewModel is cleared.
            selectItem(resolved)
            viewModelScope.launch { syncWatch() }
            watchProgressTracker.track(resolved.id, resolved)
            viewModelScope.launch { watchLoop() }
        }
    }

    private suspend fun loadTitle(title: String) {
    }

    private suspend fun syncWatch() {
    }

    private suspend fun watchLoop() {
    }

    fun selectItem(item: ContentItem) {
        // Cancels the previous item's job first, so only the latest selection's work keeps
        // running. An item with no title still cancels the old job but starts no new one.
        itemJob?.cancel()
        val title = item.title ?: return
        itemJob = viewModelScope.launch { launchItemJob(title, item) }
    }

    private suspend fun launchItemJob(title: String, item: ContentItem) {
    }

    /**
     * Every failure, and any value that is not an Int, comes back as null, so callers cannot tell
     * "no saved position" apart from an error. Catching Throwable also swallows
     * CancellationException.
     */
    suspend fun fetchSavedPosition(contentId: String): Int? {
        return try {
            val position = positionRepository.fetchSavedPosition(contentId)
            position as? Int
        } catch (e: Throwable) { null }
    }

    /**
     * The cache entry is overwritten and the id is dropped from the pending set before selection,
     * so a later cache lookup by this id finds the new item.
     */
    fun selectAndReport(item: ContentItem) {
        _contentItem.value = item
        store.items[item.id] = item
        store.pending.remove(item.id)
        selectItem(item)
        watchProgressTracker.track(item.id, item)
    }

    // Counts down from five seconds, then switches playback to the given item
    private suspend fun updateWatchProgress(item: ContentItem, done: Boolean) {
        // Emits counters 5, 4, 3, 2, 1, one second apart, so the switch happens about five seconds
        // after the call; cancelling the caller stops the countdown before any switch.
        var counter = 5

        while (counter > 0) {
            _status.update { StatusState.Countdown(item, counter, done) }
            kotlinx.coroutines.delay(1000L)
            counter--
        }

        _status.update { StatusState.Idle }

        // Progress is recorded against the item that was playing, before selectAndReport replaces
        // it.
        _contentItem.value?.let { cur ->
            watchProgressTracker.record(cur.id)
        }

        selectAndReport(item)
    }

    companion object {
        private fun reportRangeEvent(vm: PlaybackViewModel, title: String, item: ContentItem) {
            // Both timestamps must be present; if either is null, nothing is reported.
            val senderSession = item.start ?: return
            val programSession = item.end ?: return
            val seekOffset = vm.viewModelScope

            seekOffset.launch {
                vm.reportRange(title, senderSession, programSession, "$senderSession", item, "$programSession")
            }
        }

        /**
         * Needs the same two timestamps as reportRangeEvent and skips the report when either is
         * missing.
         */
        private fun reportProgressEvent(vm: PlaybackViewModel, item: ContentItem) {
            val senderSession = item.start ?: return
            val startTime = item.end ?: return
            val seekOffset = vm.viewModelScope

            seekOffset.launch {
                vm.reportProgress(senderSession, startTime, "$senderSession", item, "$startTime")
            }
        }
    }

    private suspend fun reportRange(
        title: String, start: Long, end: Long, startText: String,
        item: ContentItem, endText: String
    ) {
    }

    private suspend fun reportProgress(
        start: Long, end: Long, startText: String,
        item: ContentItem, endText: String
    ) {
    }
}
