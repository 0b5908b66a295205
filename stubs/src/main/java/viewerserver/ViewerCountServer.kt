/** Stand-in for the viewer-count socket service: a WebSocket server on 127.0.0.1 (OkHttp's MockWebServer takes the upgrade) that sends each client, for every channel it subscribes to ("subscribe <channelId>"), that channel's count from a data file as "<channelId> <count>", and the new count whenever setCount changes it. */
package viewerserver

import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The data file maps channel ids to viewer counts. */
class ViewerCountServer(dataFile: Path) {
    private val counts = ConcurrentHashMap<String, Int>().apply {
        JsonParser.parseString(Files.readString(dataFile)).asJsonObject.entrySet().forEach { (id, count) -> put(id, count.asInt) }
    }
    private val clients = CopyOnWriteArrayList<Client>()

    /** The close codes that clients sent, in order. */
    val closeCodes: MutableList<Int> = CopyOnWriteArrayList()

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(Client())
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun url(): String = "ws://127.0.0.1:${server.port}/viewers"

    /** Changes [channelId]'s count and sends it to each client subscribed to it. */
    fun setCount(channelId: String, count: Int) {
        counts[channelId] = count
        clients.filter { channelId in it.channels }.forEach { it.socket.send("$channelId $count") }
    }

    fun stop() = server.shutdown()

    private inner class Client : WebSocketListener() {
        val channels: MutableSet<String> = ConcurrentHashMap.newKeySet()
        lateinit var socket: WebSocket

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            clients += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val channelId = text.removePrefix("subscribe ")
            if (channelId != text && channels.add(channelId)) counts[channelId]?.let { webSocket.send("$channelId $it") }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closeCodes += code
            clients -= this
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            clients -= this
        }
    }
}
