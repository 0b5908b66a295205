package app.viewers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The viewer-count socket session: ActivityTracker starts it when the app comes to the foreground ([job]) and
 * closes [socket] when it goes to the background. [counts] holds the viewer count per channel id.
 */
class ViewerCountSocket {
    @Volatile var job: CoroutineScope? = null
    @Volatile var backgrounded: Boolean = false
    @Volatile var retries: Int = 0
    @Volatile var socket: Socket? = null

    private val countsState = MutableStateFlow<Map<String, Int>>(emptyMap())
    val counts: StateFlow<Map<String, Int>> = countsState.asStateFlow()

    /** The open connection; b(code, reason) closes it. */
    fun interface Socket {
        fun b(code: Int, reason: String): Boolean
    }

    /** Opens the connection through [connector] while the app is in the foreground. */
    var connector: (suspend (ViewerCountSocket) -> Socket?)? = null

    suspend fun connect() {
        if (backgrounded) return
        socket = connector?.invoke(this)
    }

    fun update(channelId: String, count: Int) {
        countsState.value = countsState.value + (channelId to count)
    }
}
