package app.player2

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.api.ApiService
import app.auth.ClerkAuthRepository
import app.auth.ClerkAuthRepository as ClerkAuthRepositoryImpl
import app.auth.data.ProfileRepository
import app.analytics.events.CrowdChatViewed
import app.analytics.events.IxleLorIconViewed
import app.analytics.events.IxleLorOpen
import app.analytics.events.IxleLorClose
import app.analytics.events.IxleLorLoadError
import app.auth.QrCodeRepository
import app.playback.RewardsQrState
import com.clerk.api.Clerk
import content.PlaybackEvent
import content.PositionEvent
import app.common.playbackSourceOf
import app.common.streamUrlOf
import app.model.ContentItem
import app.playback.WatchProgressTracker
import app.position.PositionRepository
import app.repository.EpgRepository
import app.repository.Repo
import app.viewers.ViewerCountSocket
import app.watch.WatchRepository
import ixlelor.IxleLorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds one played item, looked up by the programId navigation argument in the shared ItemCache;
 * the init block settles found or not found once, at construction.
 */
class PlaybackViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val store: ItemCache,
    internal val api: ApiService,
    val authRepository: ClerkAuthRepository,
    private val contentRepository: Repo,
    private val channelRepository: Repo,
    private val programRepository: Repo,
    private val historyRepository: WatchRepository,
    @JvmField val analyticsTracker: AnalyticsTracker,
    private val watchRepository: WatchRepository,
    private val epgRepository: EpgRepository,
    private val profileRepository: ProfileRepository,
    val viewerCountWs: ViewerCountSocket,
    private val watchProgressTracker: WatchProgressTracker,
    private val positionRepository: PositionRepository,
    ixleLorController: IxleLorController,
    private val playbackController: PlaybackController,
) : ViewModel() {
    val ixleLorState = ixleLorController.state

    /**
     * A missing argument becomes an empty id, which then goes through the same cache lookup as any
     * other id.
     */
    @JvmField val programId: String = savedStateHandle["programId"] ?: ""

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

    /** The follow panel's teams and players (DispatchLambda kind 19); null until loaded (FetchPlaybackBlock). */
    val watchState = MutableStateFlow<PlaybackState?>(null)

    private val _panelState = MutableStateFlow<PanelState>(PanelState.Hidden)
    val panelState: StateFlow<PanelState> = _panelState.asStateFlow()

    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()

    /**
     * The cast throws ClassCastException if another ClerkAuthRepository implementation is
     * injected. Eager sharing starts at construction and reports false until the session flow
     * emits.
     */
    val isSignedIn: StateFlow<Boolean> = (authRepository as ClerkAuthRepositoryImpl).sessionStates
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _artwork = MutableStateFlow<ContentState>(ContentState.Loading)
    val artwork: StateFlow<ContentState> = _artwork.asStateFlow()

    // What the pieces beside it (EmitStart-, CollectState-, QrCodeLoad-, ChannelSubscribe-, PreparePlaybackCoroutine,
    // PlaybackEventCollector) read and call

    /** The view model's events (the watch history's start): [events]. */
    val eventEmitter: MutableSharedFlow<Any> get() = _events

    /** The progress reports: the ids of the items whose position was reported, in order. */
    class ProgressStates {
        val states = MutableSharedFlow<String>(extraBufferCapacity = 16)
    }

    val stateHolder = ProgressStates()

    /** Where each reported progress is recorded. */
    val eventLog: WatchProgressTracker get() = watchProgressTracker

    /** The screen's playback events (positions reached, playback started), handed to PlaybackEventCollector. */
    val playbackEvents = MutableSharedFlow<PlaybackEvent>(extraBufferCapacity = 16)

    /** Idle, or unavailable when a position comes for an item without its airing window. */
    @JvmField val statusFlow = MutableStateFlow<PlaybackStatus>(IdleState)
    val playbackState: MutableStateFlow<PlaybackStatus> get() = statusFlow

    /** The item on screen, as PlaybackEventCollector's channel map updates it. */
    @JvmField val contentFlow: MutableStateFlow<ContentItem?> = _contentItem

    /** Whether a session is signed in, read from the sign-in SDK's session. */
    val authenticatedFlow: Flow<Boolean> get() = Clerk.sessionFlow.map { it != null }.distinctUntilChanged()

    /** The session the item was started under, when signed in. */
    var playbackSessionId: String? = null
        private set

    fun playWithoutSession(item: ContentItem) {
        playbackSessionId = null
        onContentStarted(item)
    }

    fun playWithSession(sessionId: String, item: ContentItem) {
        playbackSessionId = sessionId
        onContentStarted(item)
    }

    val qrRepository = QrCodeRepository(api)
    val qrState = MutableStateFlow<RewardsQrState>(RewardsQrState.Loading)

    fun loadQrCode(text: String) {
        viewModelScope.launch { qrCodeLoadCoroutine(this@PlaybackViewModel, text) }
    }

    private val _viewerCount = MutableStateFlow<Int?>(null)
    val viewerCount: StateFlow<Int?> = _viewerCount.asStateFlow()

    /** A viewer count of [program]'s channel, kept while [program] is still the item on screen. */
    fun onChannelUpdate(count: Int, program: ContentItem) {
        if (_contentItem.value?.id == program.id) _viewerCount.value = count
    }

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

    /** The watch history's start event, then the playback prepared with or without a session. */
    private suspend fun syncWatch() {
        emitStartCoroutine(this)
        preparePlaybackCoroutine(this)
    }

    /**
     * Hands the screen's playback events to PlaybackEventCollector (variant 0) and the catalogue's channel map to
     * it (variant 1), and records each reported progress in the tracker, for as long as the view model lives.
     */
    private suspend fun watchLoop() = coroutineScope {
        launch { playbackEvents.collect(PlaybackEventCollector(this@PlaybackViewModel, 0)) }
        launch { collectStateCoroutine(this@PlaybackViewModel) }
        channelRepository.channelMap()?.let { PlaybackEventCollector(this@PlaybackViewModel, 1).emit(it) }
    }

    fun selectItem(item: ContentItem) {
        // Cancels the previous item's job first, so only the latest selection's work keeps
        // running. An item with no title still cancels the old job but starts no new one.
        itemJob?.cancel()
        val title = item.title ?: return
        itemJob = viewModelScope.launch { launchItemJob(title, item) }
    }

    /** The item's airing window is reported, then its channel's viewer counts are followed while it is selected. */
    private suspend fun launchItemJob(title: String, item: ContentItem) {
        reportRangeEvent(this, title, item)
        val channel = item.channelId ?: return
        channelSubscribeCoroutine(this, channel, item)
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
    internal suspend fun updateWatchProgress(item: ContentItem, done: Boolean) {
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
        @JvmStatic fun reportRangeEvent(vm: PlaybackViewModel, title: String, item: ContentItem) {
            // Both timestamps must be present; if either is null, nothing is reported.
            val senderSession = item.start ?: return
            val programSession = item.end ?: return
            val seekOffset = vm.viewModelScope

            seekOffset.launch {
                vm.reportRange(title, senderSession, programSession, "$senderSession", item, "$programSession")
            }
        }

        /** A copy of [item] on channel number [number] (PlaybackEventCollector's channel map). */
        @JvmStatic fun withChannelNumber(item: ContentItem, number: Int): ContentItem = item.copy(channelNumber = number)

        /** A playback event other than a position reports the item's airing window, under its title. */
        @JvmStatic fun reportPlaybackEvent(vm: PlaybackViewModel, item: ContentItem) = reportRangeEvent(vm, item.title ?: "", item)

        /**
         * Needs the same two timestamps as reportRangeEvent and skips the report when either is
         * missing.
         */
        @JvmStatic fun reportProgressEvent(vm: PlaybackViewModel, position: Long, item: ContentItem) {
            val senderSession = item.start ?: return
            val startTime = item.end ?: return
            val seekOffset = vm.viewModelScope

            seekOffset.launch {
                vm.reportProgress(senderSession, startTime, "$position", item, "$startTime")
            }
        }
    }

    /** The item is tracked as the one being watched, with its airing window. */
    private suspend fun reportRange(
        title: String, start: Long, end: Long, startText: String,
        item: ContentItem, endText: String
    ) {
        watchProgressTracker.track(item.id, item)
    }

    /** The position reached in the item's airing window: its id goes to the progress states the tracker records. */
    private suspend fun reportProgress(
        start: Long, end: Long, startText: String,
        item: ContentItem, endText: String
    ) {
        stateHolder.states.emit(item.id)
    }

    // What the player screen (PlayerUiKt.PlayerScreen) reads and calls

    /** The item on screen; the Up Next switch and the tray replace it. */
    val currentContent: StateFlow<ContentItem?> get() = contentItem

    /** The overlay over the video: the Up Next countdown (ScreenState) or nothing. */
    val overlayState: StateFlow<StatusState> get() = status

    /** The d-pad channel tray: the live items the shell handed over. */
    val trayItems = mutableStateListOf<ContentItem>()

    private val _favourites = MutableStateFlow<List<ContentItem>>(emptyList())
    val favourites: StateFlow<List<ContentItem>> = _favourites.asStateFlow()

    private val _crowdChat = MutableStateFlow<List<String>>(emptyList())
    val crowdChat: StateFlow<List<String>> = _crowdChat.asStateFlow()

    private val _autoplay = MutableStateFlow(true)
    val autoplay: StateFlow<Boolean> = _autoplay.asStateFlow()

    /** The overlay is on unless the setting ixlelor.enabled says otherwise; each item's flags decide whether it has it. */
    private val _ixleLorEnabled = MutableStateFlow(System.getProperty("ixlelor.enabled", "true").toBoolean())
    val ixleLorEnabled: StateFlow<Boolean> = _ixleLorEnabled.asStateFlow()

    private val _loginRequests = MutableSharedFlow<ContentItem>(extraBufferCapacity = 1)
    val loginRequests: SharedFlow<ContentItem> = _loginRequests.asSharedFlow()

    private var controller: MetricsManager? = null

    fun start() {
        trayItems.clear()
        trayItems.addAll(store.items.values.filter { it.isLiveNow }.sortedBy { it.id })
    }

    private var startedItem: ContentItem? = null

    /** The background player this screen drives; an item started before it was bound plays now. */
    fun bind(controller: MetricsManager) {
        this.controller = controller
        startedItem?.let(::onContentStarted)
    }

    fun onContentChanged(item: ContentItem) {
        if (_contentItem.value?.id != item.id) selectAndReport(item)
    }

    /** Plays [item] through the one PlaybackController (its program, resume and progress rules) unless it already plays. */
    fun onContentStarted(item: ContentItem) {
        startedItem = item
        val bg = controller ?: return
        if (bg.request.value?.item?.id == item.id) return
        val url = streamUrlOf(item) ?: return
        playbackController.play(url, playbackSourceOf(item), item) {}
    }

    fun onPlaybackReady(item: ContentItem?) {
        if (item != null) watchProgressTracker.track(item.id, item)
        playbackEvents.tryEmit(PlaybackEvent.Started)
    }

    /** The route's stop, as the shell's: reports the item's progress and saves its position. */
    fun onStopped() {
        val id = _contentItem.value?.id ?: return
        watchProgressTracker.record(id)
        val position = playbackController.positionToSave()
        viewModelScope.launch { playbackController.savePosition(id, position) }
    }

    /** A seek is a position reached: it goes to the playback events as a PositionEvent. */
    fun onSeek(item: ContentItem?, seconds: Double) {
        if (item != null) playbackEvents.tryEmit(PositionEvent(seconds.toLong()))
    }

    fun cancelCountdown() {
        _status.value = StatusState.Idle
    }

    fun onContentRequiresLogin(item: ContentItem) {
        _loginRequests.tryEmit(item)
    }

    /** The favourites panel: the cached items of the same team. */
    fun loadFavourites(item: ContentItem?) {
        val team = item?.teamId
        _favourites.value = if (team == null) emptyList() else store.items.values.filter { it.teamId == team }
    }

    fun onFavouriteSelected(item: ContentItem) = selectAndReport(item)

    /** Opening the crowd chat is reported to analytics. */
    fun onPanelChanged(panel: SidePanel, item: ContentItem?) {
        if (panel != SidePanel.CROWD_CHAT || item == null) return
        analyticsTracker.track(CrowdChatViewed(item.id, item.teamId ?: "", "", "", ""))
    }

    /** As ReportPlaybackLambda: the overlay's icon is reported viewed when the item has it. */
    fun onIxleLorAvailabilityChanged(available: Boolean, item: ContentItem?) {
        if (!available || item == null) return
        analyticsTracker.track(IxleLorIconViewed(item.id, item.title ?: "", item.externalId?.toString() ?: ""))
    }

    fun onIxleLorOpened(item: ContentItem?) {
        if (item == null) return
        analyticsTracker.track(IxleLorOpen(item.id, item.title ?: "", item.externalId?.toString() ?: ""))
    }

    /** The overlay's state: back to Idle is its close, an Error its load error with the message. */
    fun onIxleLorEvent(item: ContentItem?, event: ixlelor.ItemCache) {
        if (item == null) return
        val streamId = item.title ?: ""
        val gameId = item.externalId?.toString() ?: ""
        when (event) {
            ixlelor.ItemCache.Idle -> analyticsTracker.track(IxleLorClose(item.id, streamId, gameId))
            is ixlelor.ItemCache.Error -> analyticsTracker.track(IxleLorLoadError(item.id, streamId, gameId, error = event.reason))
            else -> {}
        }
    }
}
