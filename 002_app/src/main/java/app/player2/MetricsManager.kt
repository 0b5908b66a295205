/*
 * Wraps one player SDK view, created lazily, and turns its player's events into three outputs: a
 * StateFlow of playing and ready flags, a StateFlow of the last error text, and a shared flow of
 * update functions for the screen's PlayerSessionState. load records the request, clears both
 * flags and any error, sets a source from the URL and plays. The first PLAYING event after that
 * runs the one-shot onStarted callback. The view and its event listeners come into being on the
 * first read of player or createSurfaceView.
 */
package app.player2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.model.ContentItem
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.player.Player
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.TypedSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The background player: the one live video behind the shell and the player screen, over the player SDK's view
 * (ValsaFenView and its player). It holds what was asked to play and the player's state; the player's errors,
 * the licence refusal among them, come out of [errors].
 */
class MetricsManager(private val context: Context) {
    data class Request(val url: String, val source: Any?, val item: ContentItem)
    data class State(val isPlaying: Boolean = false, val isReady: Boolean = false)

    private val requestState = MutableStateFlow<Request?>(null)
    val request: StateFlow<Request?> = requestState.asStateFlow()

    private val stateFlow = MutableStateFlow(State())
    val state: StateFlow<State> = stateFlow.asStateFlow()

    private val errorState = MutableStateFlow<String?>(null)
    val errors: StateFlow<String?> = errorState.asStateFlow()

    /**
     * Holds up to 16 updates that collectors have not yet taken. publish uses tryEmit, so a player
     * callback never suspends here. With no collector at all, an update is simply lost.
     */
    private val updates = MutableSharedFlow<(PlayerSessionState) -> PlayerSessionState>(extraBufferCapacity = 16)

    /** Each player event, as an update of the player screen's session state. */
    val playbackState: Flow<(PlayerSessionState) -> PlayerSessionState> = updates.asSharedFlow()

    /**
     * Set by load and cleared after its first run on PLAYING, so a later PLAYING event after a
     * pause or seek does not call it again. A new load replaces it even if the previous callback
     * never fired.
     */
    private var onStarted: (() -> Unit)? = null

    private val view: ValsaFenView by lazy {
        ValsaFenView(context).also { v ->
            val p = v.player
            p.addEventListener(PlayerEventTypes.PLAY) { publish(isPlaying = true) }
            p.addEventListener(PlayerEventTypes.PLAYING) {
                publish(isPlaying = true, isReady = true)
                onStarted?.invoke()
                onStarted = null
            }
            p.addEventListener(PlayerEventTypes.PAUSE) { publish(isPlaying = false) }
            // Seeking keeps the current playing flag but still publishes, so the screen gets the
            // new position and duration.
            p.addEventListener(PlayerEventTypes.SEEKING) { publish(stateFlow.value.isPlaying) }
            p.addEventListener(PlayerEventTypes.ENDED) { publish(isPlaying = false) }
            p.addEventListener(PlayerEventTypes.ERROR) { reportError() }
        }
    }

    val player: Player get() = view.player

    var surface: View? = null
        private set

    /** The player's view, taken from where it was shown before. */
    fun createSurfaceView(context: Context): View = view.also { (it.parent as? ViewGroup)?.removeView(it) }

    /**
     * With no argument it keeps the current surface. It only records the view and never touches
     * the player.
     */
    fun attach(view: View? = surface) {
        surface = view
    }

    fun load(url: String, source: Any?, item: ContentItem, onStarted: () -> Unit) {
        requestState.value = Request(url, source, item)
        stateFlow.value = State()
        errorState.value = null
        this.onStarted = onStarted
        // The source description is built from the URL alone; the source argument is kept only in
        // the request.
        player.setSource(SourceDescription.Builder(TypedSource.Builder(url).build()).build())
        player.play()
        // A refused source (no licence) leaves the player without one and its error set.
        if (player.source == null) reportError()
    }

    fun play() = player.play()

    fun pause() = player.pause()

    fun stop() {
        player.stop()
        publish(isPlaying = false)
    }

    /**
     * Reads the player's own paused flag rather than state.isPlaying, so it follows the player
     * even if no event has been published yet.
     */
    fun togglePlayPause() = if (player.isPaused) player.play() else player.pause()

    fun seekTo(seconds: Double) {
        player.currentTime = seconds
    }

    /**
     * Clamped only at zero: at position 5.0, seekBy(-10.0) seeks to 0.0, and the upper end is left
     * to the player.
     */
    fun seekBy(deltaSeconds: Double) = seekTo((positionSeconds() + deltaSeconds).coerceAtLeast(0.0))

    /**
     * NaN, infinite, zero and negative values all read as 0.0, and positionSeconds applies the
     * same rule.
     */
    fun durationSeconds(): Double = player.duration.takeIf { it.isFinite() && it > 0.0 } ?: 0.0

    fun positionSeconds(): Double = player.currentTime.takeIf { it.isFinite() && it > 0.0 } ?: 0.0

    private fun reportError() {
        // Uses the player's error text, or, when that is empty, a message naming the requested
        // URL; with no request the text reads "null".
        errorState.value = player.error.ifEmpty { "The player refused ${request.value?.url}" }
        publish(isPlaying = false)
    }

    /**
     * isReady defaults to its current value, so only PLAYING sets it true and only load clears it.
     * Position and duration are read at publish time and sent in one update, which also sets the
     * time label.
     */
    private fun publish(isPlaying: Boolean, isReady: Boolean = stateFlow.value.isReady) {
        stateFlow.value = State(isPlaying, isReady)
        val time = positionSeconds()
        val duration = durationSeconds()
        updates.tryEmit { it.copy(isPlaying = isPlaying, currentTime = time, duration = duration, timeLabelSeconds = time) }
    }
}
