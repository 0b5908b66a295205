/** Stand-in for the live-channel discovery service (the placeholder hosts discovery.example, discovery-dev.example, cdn.example/test/discovery/, gateway-dev.example/discovery/): answers GET <prefix>/publications/<id> (legacy shape) and any other <prefix>/<id> (v2 distribution) from a data file, on 127.0.0.1. THEOLiveConfig.discoveryUrl points the SDK at it. */
package discovery

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The data file holds {"publications": {id: channel}, "distributions": {id: distribution}}. Every
 * request is logged as "path?query" in [requests]. Unknown ids and other methods get 404 / 405.
 */
class DiscoveryServer(dataFile: File, port: Int = 0) {
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** The base URL of one of the service's paths, e.g. url("/v2/distributions/"). */
    fun url(path: String): String = "http://127.0.0.1:${server.address.port}$path"

    fun start(): DiscoveryServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests += uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
        if (exchange.requestMethod != "GET") return send(exchange, 405, """{"error":"method not allowed"}""")
        val segments = uri.path.trim('/').split('/')
        val kind = if (segments.dropLast(1).lastOrNull() == "publications") "publications" else "distributions"
        val channel = data.getAsJsonObject(kind)?.get(segments.last())
        if (channel == null) send(exchange, 404, """{"error":"channel not found"}""")
        else send(exchange, 200, channel.toString())
    }

    private fun send(exchange: HttpExchange, status: Int, json: String) {
        val body = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
