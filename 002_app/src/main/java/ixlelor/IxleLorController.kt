package ixlelor

import app.broadcast.StatusReceiver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valsafen.android.api.player.Player
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import overlay.OverlayView
import playback.PlaybackState
import settings.EaseLiveConfig
import telemetry.ChatLogger
import app.core.MultiplexAdapter
import app.core.SdkHelper

/**
 * Controller for the IxleLor overlay shown on top of a
 * [com.valsafen.android.api.player.Player].
 *
 * Mounts the overlay into a container, tracks its lifecycle as a
 * [StateFlow], falls back to the configured static program when asked to,
 * and mirrors the local playback state to the overlay.
 */
class IxleLorController(
    private val config: EaseLiveConfig,
    private val appScope: CoroutineScope,
) {
    /** Reports an IxleLor failure together with the current configuration. */
    fun reportError(message: String, error: Throwable) {
        // Reporting is best effort, so a failing logger never hides the original error from the
        // caller.
        runCatching {
            ChatLogger.get().exception(
                message,
                2,
                error,
                mapOf(
                    "feature" to "ixlelor",
                    "account_id" to config.account,
                    "project_id" to config.project,
                    "program_id" to (programId ?: config.staticProgramId),
                    "static_program_id" to config.staticProgramId,
                    "fallback_used" to usingFallback,
                    "env" to config.env,
                ),
            )
        }
    }

    // Target the overlay is currently attached to.
    var activity: Activity? = null
    var container: FrameLayout? = null
    var playerView: OverlayView? = null
    // Created together with each overlay in attachWebView().
    var bridge: PlayerBridge? = null
    // Local player whose state is mirrored to the overlay.
    var player: Player? = null
    // Program ID the overlay was started with.
    var programId: String? = null
    // True when the configured static program is used instead of a requested one.
    var usingFallback = false

    val messageQueue = MultiplexAdapter(18)
    // Status receiver registration; released on teardown.
    var receiverRegistration: SdkHelper? = null
    // Jobs on the long-lived scope, kept so attach cycles can cancel them.
    var setupJob: Job? = null
    var statusJob: Job? = null
    var syncJob: Job? = null

    /**
     * Starts Idle; setState2() is the single writer, and teardown() returns it to Idle.
     */
    val mutableState = MutableStateFlow<ItemCache>(ItemCache.Idle)
    val state: StateFlow<ItemCache> = mutableState.asStateFlow()

    /** Overlay-enabled flag, tracked separately from [state]. */
    val mutableEnabledState = MutableStateFlow(ViewState.ENABLED)
    val enabledState: StateFlow<ViewState> = mutableEnabledState.asStateFlow()

    /** Reset to false at the start of each attach cycle and on teardown. */
    val mutableInitialized = MutableStateFlow(false)
    val initialized: StateFlow<Boolean> = mutableInitialized.asStateFlow()

    var isReady: Boolean = false
    var pendingState: Status? = null

    /** User-facing IxleLor status. */
    val mutableStatus = MutableStateFlow(Status.INITIAL)
    val status: StateFlow<Status> = mutableStatus.asStateFlow()

    // Whether the data overlay should be opened once the overlay is attached.
    var dataOverlayRequested = false

    /**
     * Extra buffer lets up to 16 events be emitted with tryEmit without a collector keeping pace;
     * observeStatus() republishes each one into the state.
     */
    val mutableEvents = MutableSharedFlow<ItemCache>(extraBufferCapacity = 16)
    val events: SharedFlow<ItemCache> = mutableEvents.asSharedFlow()

    fun attach2(
        activity: Activity,
        container: FrameLayout,
        staticProgramId: String? = null,
        dataOverlayOpen: Boolean = false,
    ) {
        // All four config values are required; a blank one ends the attach with an Error state and
        // leaves the current overlay untouched.
        if (config.account.isBlank() ||
            config.project.isBlank() ||
            config.staticProgramId.isBlank() ||
            config.env.isBlank()
        ) {
            Log.w("IxleLorController", "IxleLor config invalid (account/project/staticProgram/env missing)")
            setState2(ItemCache.Error("IxleLor config invalid (account/project/staticProgram/env missing)"))
            return
        }

        // A blank or null requested ID falls back to the configured static program, so the overlay
        // always has a program to load.
        val effectiveProgramId = staticProgramId?.takeIf { it.isNotBlank() } ?: config.staticProgramId
        if (staticProgramId != null && staticProgramId.isNotBlank()) {
        }

        // Skip only if it's the same attach request and there is either a
        // mounted overlay or a setup still in flight.
        val sameTarget = container === this.container && activity === this.activity &&
            effectiveProgramId == this.programId
        // A repeated request for the same activity, container and program is a no-op while an
        // overlay is mounted or a setup is still active, so duplicate calls don't rebuild it.
        if (sameTarget) {
            if (playerView != null) return
            if (setupJob?.isActive == true) return
        }
        // Tear down a mounted overlay or an active setup before attaching anew.
        if (playerView != null) {
            teardown()
        } else {
            setupJob?.let { prevSetup ->
                if (prevSetup.isActive) {
                    teardown()
                }
            }
        }

        this.activity = activity
        this.container = container
        this.programId = effectiveProgramId
        // Per-attach flags are reset here because teardown() may not have run, for example when
        // nothing was mounted before.
        isReady = false
        mutableInitialized.value = false
        pendingState = null
        mutableStatus.value = Status.INITIAL
        dataOverlayRequested = dataOverlayOpen
        // Matches the program choice above: null or blank means the config default is in use.
        usingFallback = staticProgramId.isNullOrBlank() // we're using the config default here

        setState2(ItemCache.Loading)
        mutableEnabledState.value = ViewState.ENABLED
        // Stored so teardown() can cancel a setup still in flight.
        setupJob = appScope.launch { setupAndAttach2(activity, container, effectiveProgramId) }
    }

    /**
     * Re-attaches the overlay with the configured static program. Without an
     * attached target the given reason is published as an error instead.
     */
    fun forceStaticProgramFallback(reason: String) {
        val activity = this.activity
        val container = this.container
        // The fallback reuses the current target and skips the config check and the
        // duplicate-attach guard in attach2().
        if (activity != null && container != null) {
            Log.w(
                "IxleLorController",
                "↻ forceStaticProgramFallback: retrying with staticProgramId=${config.staticProgramId} after \"$reason\"",
            )
            usingFallback = true
            isReady = false
            mutableInitialized.value = false
            try {
                playerView?.destroy()
            } catch (e: Throwable) {
                // The overlay is replaced anyway.
            }
            playerView = null
            // The old status collector is stopped before attachWebView() starts a new one, so two
            // collectors never publish at once.
            cancelStatusJob()
            setState2(ItemCache.Loading)
            mutableEnabledState.value = ViewState.ENABLED
            // Runs on the calling thread, unlike attach2(), which runs attachWebView() inside
            // setupJob.
            attachWebView(activity, container, config.staticProgramId)
            return
        }
        Log.w("IxleLorController", "forceStaticProgramFallback: no attached target — surfacing original error")
        setState2(ItemCache.Error(reason))
    }

    // ── Polling helpers ──────────────────────────────────────────────────

    fun cancelStatusJob() {
        statusJob?.cancel()
        statusJob = null
    }

    private suspend fun observeStatus() {
        mutableEvents.collect { setState2(it) }
    }

    // ── WebView lifecycle ────────────────────────────────────────────────

    private suspend fun setupAndAttach2(
        activity: Activity,
        container: FrameLayout,
        targetProgramId: String,
    ) {
        attachWebView(activity, container, targetProgramId)
    }

    /**
     * Registers the status receiver, creates the overlay in [container] and
     * starts player sync and status observation. On failure everything set
     * up here is released and an error state is published.
     */
    fun attachWebView(activity: Activity, container: FrameLayout, targetProgramId: String) {
        val appCtx = activity.applicationContext

        // Any earlier registration is released first so the receiver is never registered twice
        // across attach cycles.
        receiverRegistration?.flushSafely()
        val statusReceiver = StatusReceiver(this, 10)
        val filter =
            IntentFilter().apply {
                addAction("ixlelor.ready")
                addAction("ixlelor.error")
                addAction("ixlelor.bridge.app.status")
                addAction("ixlelor.bridge.message")
            }
        // Explicit binding lets us release the receiver during teardown.
        val lbr = LocalBroadcastManager.getInstance(appCtx)
        lbr.registerReceiver(statusReceiver, filter)
        // Registration is kept before the overlay is created, so the catch block below can release
        // it on failure.
        receiverRegistration = SdkHelper(lbr, statusReceiver)

        try {
            val host = activity.applicationContext
            val playerBridge = PlayerBridge(this, host)
            val view = OverlayView(activity, container, targetProgramId, HashMap<String, String>(), playerBridge)
            view.create()
            playerView = view
            bridge = playerBridge
            this.programId = targetProgramId

            // Returns early when no player has been set; sync then starts only on a later
            // syncPlayerState() call.
            syncPlayerState()

            // The data overlay message is sent only once the overlay exists, which is why the
            // request is stored by attach2().
            if (dataOverlayRequested) {
                sendDataOverlayMessage(appCtx, targetProgramId)
            }

            cancelStatusJob()
            statusJob = appScope.launch { this@IxleLorController.observeStatus() }
        } catch (t: Throwable) {
            Log.e("IxleLorController", "❌ IxleLor attach() failed", t)
            // Some throwables carry no message, so the class name keeps the error reason
            // non-empty.
            val msg = t.message ?: t.javaClass.simpleName
            reportError("attach_failed: $msg", t)
            cancelStatusJob()
            // On failure the target is cleared as well, so a later forceStaticProgramFallback()
            // publishes an error instead of retrying.
            receiverRegistration?.flushSafely()
            receiverRegistration = null
            playerView = null
            this.activity = null
            this.container = null
            this.programId = null
            setState2(ItemCache.Error(msg))
        }
    }

    /** Detach the overlay and release its resources. */
    fun teardown() {
        // The setup is cancelled first so a pending attachWebView() cannot remount after the
        // fields below are cleared.
        setupJob?.cancel()
        setupJob = null
        cancelStatusJob()
        syncJob?.cancel(); syncJob = null
        try {
            // A throwing destroy() is only logged so the rest of teardown still runs and releases
            // the receiver.
            playerView?.destroy()
        } catch (e: Throwable) {
            Log.w("IxleLorController", "IxleLor destroy() threw", e)
        }
        playerView = null
        bridge = null
        activity = null
        container = null
        programId = null
        isReady = false
        mutableInitialized.value = false
        pendingState = null
        mutableStatus.value = Status.INITIAL
        usingFallback = false
        dataOverlayRequested = false
        receiverRegistration?.flushSafely()
        receiverRegistration = null
        setState2(ItemCache.Idle)
    }

    fun setState2(state: ItemCache) {
        // StateFlow already skips equal values; the assignment below runs either way.
        if (mutableState.value != state) {
            mutableState.value.toString()
            state.toString()
        }
        mutableState.value = state
    }

    // ── Player-sync bridge state ─────────────────────────────────────────

    /**
     * Marks the overlay as PLAYING and restarts the job that keeps it in
     * sync with the local [player]. Needs both a bridge and a player.
     */
    fun syncPlayerState() {
        // Needs both bridge and player; with either missing, any existing sync job keeps running.
        val bridge = this.bridge ?: return
        val player = this.player ?: return
        // Only one sync job runs at a time; the previous one is cancelled before a new one starts.
        syncJob?.cancel()
        syncJob = null
        // A failure to mark PLAYING is logged, and sync still starts.
        runCatching { bridge.setState(PlaybackState.PLAYING) }
            .exceptionOrNull()
            ?.let { Log.w("IxleLorController", "player sync: setState(PLAYING) failed", it) }
        // Runs on Main because the bridge syncs against the player and the overlay view.
        syncJob = appScope.launch(Dispatchers.Main) { bridge.sync(player) }
    }

    companion object {
        /** The player's current time, or null if unavailable, infinite, NaN or negative. */
        fun currentTimeOrNull(player: Player): Double? {
            // A throwing getter is treated like a missing value.
            val time = runCatching { player.currentTime }.getOrNull() ?: return null
            // For example, NaN, infinity and -1.0 all give null, while 0.0 is kept.
            return if (time.isFinite() && time >= 0.0) time else null
        }

        /**
         * Emit a custom message to IxleLor via the
         * `ixlelor.app.message` local broadcast.
         */
        fun sendDataOverlayMessage(
            context: Context,
            gameId: String?,
        ) {
            val metadata =
                JSONObject().apply {
                    // A null gameId leaves the key out entirely instead of writing a JSON null.
                    if (gameId != null) put("gameId", gameId)
                    put("isOpen", false)
                    put("isDataOverlayOpen", true)
                    put("isNewEvent", false)
                }
            val message =
                JSONObject().apply {
                    put("metadata", metadata)
                    put("event", "custom")
                }

            val intent = Intent("ixlelor.app.message")
            // The payload travels as a serialized string under "jsonString", not as separate
            // extras.
            intent.putExtra("jsonString", message.toString())
            LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(intent)
        }

        @JvmStatic
        fun scheduleRetry(controller: IxleLorController, reason: String) {
            controller.hasRetried = true
            controller.forceStaticProgramFallback(reason)
        }
    }

    // ── What the status receiver (app.broadcast.StatusReceiver kind 10) reads and moves ──

    /** The page's UI has reported ready (ui.status uiReady). */
    val uiReady = MutableStateFlow(false)
    /** How the background video is scaled for the overlay, and the last non-identity scale asked for. */
    val videoScale = MutableStateFlow(VideoScale())
    var targetScale: VideoScale? = null
    /** Whether the overlay's live-stats sidebar is open; its closing is posted as player.OverlayClosed. */
    var statsOpen = false
    val overlayEvents: MultiplexAdapter get() = messageQueue
    /** The app status the page reports is the overlay's enabled state. */
    val appStatus: MutableStateFlow<ViewState> get() = mutableEnabledState
    val overlayView: android.view.View? get() = playerView
    val accountId: String get() = config.account
    /** A fatal error is retried once, with the static program. */
    var hasRetried = false
    var timeoutJob: Job? = null

    fun stopTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    fun report(message: String, error: Throwable?) = reportError(message, error ?: IllegalStateException(message))

    /** Ready makes the overlay's state Ready; a failure makes it an Error with the reason. */
    fun setStatus(status: Status) {
        mutableStatus.value = status
        when (status) {
            is player.EaseLiveReady -> {
                isReady = true
                mutableInitialized.value = true
                setState2(ItemCache.Ready)
            }
            is player.EaseLiveFailed -> setState2(ItemCache.Error(status.reason))
        }
    }
}
