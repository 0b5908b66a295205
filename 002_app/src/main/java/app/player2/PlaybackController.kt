package app.player2

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.auth.ClerkAuthRepository
import app.domain.AuthRepository
import app.model.ContentItem
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Controller for loading programs and saving their playback positions.
 */
class PlaybackController(
    internal val dataStore: DataStore?,
    private val authRepository: AuthRepository,
    private val bgController: MetricsManager,
    private val appScope: CoroutineScope
) {
    private var contentItem: ContentItem? = null
    private var savedPosition: Int? = null
    private var programId: String? = null
    private var loadJob: Job? = null

    /**
     * Returns whether the user is authenticated.
     */
    suspend fun isAuthenticated(): Boolean {
        // Reads only the first session state emitted; the cast throws if the repository is another
        // implementation.
        return (authRepository as ClerkAuthRepository).sessionStates.first()
    }

    /**
     * Computes the position, in seconds, to resume the current program from and
     * remembers it when the player has reported a duration or a position.
     */
    fun computeResumePosition(): Int {
        val item = contentItem
        val timeRange = programTimeRange(item)
        val duration = bgController.durationSeconds()
        val position = bgController.positionSeconds()
        val hasTimeRange = timeRange != null && duration > 0.0
        val live = isLiveItem(item)
        Looper.myLooper() == Looper.getMainLooper()
        Objects.toString(timeRange)
        var seconds: Double
        if (live) {
            val startedAt = item?.startTimeMillis
            if (startedAt != null) {
                val elapsed = (System.currentTimeMillis() - startedAt) / 1000.0
                // A negative gap, with the position past the duration, counts as zero so the
                // resume point is not pushed forward.
                val behindLive = duration - position
                // Resume point is wall-clock time since the start, minus how far the player sits
                // behind the live edge. Example: started 600 s ago, duration 500, position 450
                // gives 600 - 50 = 550.
                seconds = elapsed - (if (behindLive < 0.0) 0.0 else behindLive)
                if (seconds < 0.0) {
                    seconds = 0.0
                }
            } else {
                seconds = if (position < 0.0) 0.0 else position
            }
        } else if (timeRange != null && hasTimeRange) {
            val elapsed = (System.currentTimeMillis() - timeRange.first) / 1000.0
            val behindLive = duration - position
            seconds = elapsed - (if (behindLive < 0.0) 0.0 else behindLive)
            if (seconds < 0.0) {
                seconds = 0.0
            }
        } else if (timeRange != null) {
            // Without a player duration, resume purely from time elapsed since the range start.
            seconds = (System.currentTimeMillis() - timeRange.first) / 1000.0
            if (seconds < 0.0) {
                seconds = 0.0
            }
        } else {
            seconds = if (position < 0.0) 0.0 else position
        }
        // At most ten days.
        val clamped = seconds.toInt().coerceIn(0, 864000)
        // Only remember a position once the player has reported something, so a stream that has
        // not loaded yet does not overwrite the saved value with zero.
        if (duration > 0.0 || position > 0.0) {
            savedPosition = clamped
        }
        return clamped
    }

    /**
     * Clears the current program and launches an asynchronous reset for [programId].
     */
    fun loadProgram(programId: String) {
        // Cancel the in-flight load.
        loadJob?.cancel()
        // State is cleared before the reset launches, so a following setProgram with any id is not
        // skipped as a duplicate.
        loadJob = null
        this.programId = null
        this.contentItem = null

        appScope.launch {
            ResetProgramCoroutine(this@PlaybackController, programId)
        }
    }

    /** The current program's position to save: the computed resume position, or the saved one while the player has reported nothing. */
    fun positionToSave(): Int {
        val currentPosition = computeResumePosition()

        // Without a duration and a position from the player, fall back to the last saved position.
        val streamLoading = bgController.durationSeconds() == 0.0 && bgController.positionSeconds() == 0.0
        // A fresh computeResumePosition never stores anything while duration and position are
        // zero, so savedPosition still holds the last reported value.
        return if (streamLoading && savedPosition != null) savedPosition!! else currentPosition
    }

    fun setProgram(programId: String, contentItem: ContentItem) {
        // Idempotent: if the same program is already loaded, don't start a new load.
        if (programId == this.programId) return

        val previous = this.programId
        if (previous != null) {
            loadJob?.cancel()
            loadJob = null

            // Must run before contentItem is cleared, because the computation reads the previous
            // item.
            val position = positionToSave()

            this.programId = null
            this.contentItem = null
            this.savedPosition = null

            // Save the position for the previous program asynchronously
            appScope.launch {
                savePositionCoroutine(this@PlaybackController, previous, position)
            }
        }

        this.programId = programId
        this.contentItem = contentItem
        // Cleared so the previous program's saved position cannot leak into the new one.
        this.savedPosition = null // reset before async load

        loadJob = appScope.launch {
            ProgramLoader(this@PlaybackController, programId)
        }
    }

    /** Takes the position that ProgramLoader read, unless another program became current meanwhile. */
    internal fun restoreSavedPosition(programId: String, seconds: Int?) {
        if (programId == this.programId && seconds != null) savedPosition = seconds
    }

    // The background player, as the shell drives it

    /** The source asked for before the surface or the player was ready; the shell clears it when an item opens. */
    var pendingSource: Any? = null

    /** Whether the background player resumes the last source by itself. */
    var autoResume: Boolean = false

    val surfaceState: StateFlow<MetricsManager.State> get() = bgController.state

    fun createSurfaceView(context: Context): View = bgController.createSurfaceView(context)

    fun attachSurface(view: View, state: MetricsManager.State) {
        bgController.attach(view)
    }

    /** Lets go of the player's view (the shell's ShellLambda kind 0 moves it into its own container). */
    fun detach() {
        bgController.surface?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    /**
     * Plays [item] from [url] (or [source]) in the background player; the same URL for the same item again is
     * ignored. [onStarted] runs once playback has started.
     */
    fun play(url: String, source: Any?, item: ContentItem, onStarted: () -> Unit) {
        val current = bgController.request.value
        if (current != null && current.url == url && current.item.id == item.id) return
        pendingSource = source
        // A new item is a program change: the old program's resume position is saved, the new one's loaded
        setProgram(item.id, item)
        bgController.load(url, source, item, onStarted)
    }

    // The background player as the decompiled shell's jump to live reads it (app.player.PlaybackActionHandler kind 1)

    val player: com.valsafen.android.api.player.Player? get() = bgController.player

    /** Whether what plays is live: the item asked for, or its live source. */
    fun isLive(): Boolean = bgController.request.value?.let { it.item.isLive || it.source is app.playback.LiveSource } == true

    fun currentTime(): Double = bgController.positionSeconds()

    /** The end of the player's seekable window (the live edge), or the duration without one. */
    fun liveEdgeTime(): Double {
        val seekable = bgController.player.seekable
        return if (seekable.length > 0) seekable.getEnd(seekable.length - 1) else bgController.durationSeconds()
    }

    // The shell's lifecycle observer (app.player.LifecycleEventAdapter kind 0) and its progress report

    fun pause() = bgController.pause()

    fun resume() = bgController.play()

    suspend fun savePosition(programId: String, position: Int) = savePositionCoroutine(this, programId, position)
}
