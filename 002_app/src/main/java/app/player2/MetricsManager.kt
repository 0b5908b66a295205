package app.player2

import android.content.Context
import android.view.SurfaceView
import android.view.View
import app.model.ContentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The background player: the one live video behind the shell and the player screen. It holds what was asked to
 * play and the player's state. The player SDK's facade is not in this build yet, so a request is recorded and
 * answered with an error: nothing plays and the started callback is not called.
 */
class MetricsManager {
    data class Request(val url: String, val source: Any?, val item: ContentItem)
    data class State(val isPlaying: Boolean = false, val isReady: Boolean = false)

    private val requestState = MutableStateFlow<Request?>(null)
    val request: StateFlow<Request?> = requestState.asStateFlow()

    private val stateFlow = MutableStateFlow(State())
    val state: StateFlow<State> = stateFlow.asStateFlow()

    private val errorState = MutableStateFlow<String?>(null)
    val errors: StateFlow<String?> = errorState.asStateFlow()

    var surface: View? = null
        private set

    fun createSurfaceView(context: Context): View = SurfaceView(context)

    fun attach(view: View) {
        surface = view
    }

    fun load(url: String, source: Any?, item: ContentItem, onStarted: () -> Unit) {
        requestState.value = Request(url, source, item)
        stateFlow.value = State()
        errorState.value = "No player in this build: ${item.title ?: item.id} was not started"
    }

    fun durationSeconds(): Double = 0.0

    fun positionSeconds(): Double = 0.0
}
