/*
 * Keeps a live map of viewer counts per channel from one WebSocket. connect opens it through a
 * replaceable connector, and each message feeds update, which publishes a new map through counts.
 * A failure or server close goes to retry, which runs connect again on job after a growing delay.
 * Subscribed channels live in a concurrent set that is replayed on each open.
 */
package app.viewers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.ConcurrentHashMap

/**
 * The viewer-count socket session: ActivityTracker starts it when the app comes to the foreground ([job]) and
 * closes [socket] when it goes to the background. [counts] holds the viewer count per channel id.
 * The connection is an OkHttp WebSocket to the setting viewers.url (none: nothing is opened) that asks for each
 * subscribed channel ("subscribe <channelId>") and reads "<channelId> <count>" messages.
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
    var connector: (suspend (ViewerCountSocket) -> Socket?)? = { session -> System.getProperty("viewers.url")?.let(session::open) }

    suspend fun connect() {
        if (backgrounded) return
        // A null connector, or one that returns null, leaves socket null; backgrounded stops every
        // attempt, including one launched by retry.
        socket = connector?.invoke(this)
    }

    fun update(channelId: String, count: Int) {
        // The map is replaced atomically, so concurrent updates from the socket thread aren't
        // lost; an unchanged count yields an equal map, which StateFlow doesn't emit again.
        countsState.update { it + (channelId to count) }
    }

    private val channels: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile private var webSocket: WebSocket? = null

    /** Asks for [channelId]'s counts: now if connected, and on each connection. */
    fun subscribe(channelId: String) {
        // add returns false for a known channel, so each is sent once; with no socket, the channel
        // is only stored and goes out from onOpen.
        if (channels.add(channelId)) webSocket?.send("subscribe $channelId")
    }

    // open and retry hold the session's lock, so a refused attempt's failure, on OkHttp's thread, finds its socket stored.
    @Synchronized
    private fun open(address: String): Socket {
        val ws = client.newWebSocket(Request.Builder().url(address).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                channels.forEach { webSocket.send("subscribe $it") }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // "ch1 42" gives update("ch1", 42); a missing or non-numeric count is dropped.
                val (channelId, count) = text.split(' ').let { it[0] to it.getOrNull(1)?.toIntOrNull() }
                if (count != null) update(channelId, count)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                retry(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = retry(webSocket)
        })
        webSocket = ws
        return Socket { code, reason -> ws.close(code, reason) }
    }

    /** A failed or dropped connection is opened again after [retries] seconds, while in the foreground. */
    @Synchronized
    private fun retry(dropped: WebSocket) {
        // Callbacks from a replaced socket are ignored, so one drop schedules only one reconnect.
        if (backgrounded || webSocket !== dropped) return
        webSocket = null
        retries++
        job?.launch {
            // The wait grows by one second per retry: the first waits 1 s, the third 3 s; with no
            // job, nothing is scheduled.
            delay(1_000L * retries)
            connect()
        }
    }

    private companion object {
        /**
         * One client serves every session.
         */
        val client = OkHttpClient()
    }
}
