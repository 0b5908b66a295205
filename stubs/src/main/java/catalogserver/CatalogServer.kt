/** Stand-in for the catalogue API (the app's placeholder host https://api.streaming.example/): serves channels, programs, CMS layouts, sections, saved ids, points, status, a rewards QR image, the viewer's profile and favourites and the legal documents from a data file on 127.0.0.1, with paging, zone and platform filters, public vs signed-in paths and saves that it can refuse. */
package catalogserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Program times in the data file are minutes from the top of the current hour ("start", "duration"); items carry
 * epoch milliseconds. Paths under /api/v3/public/ show only programs marked "public" and refuse the viewer's own
 * feeds. A page's cursor is the offset of its first item.
 */
class CatalogServer(dataFile: Path) {
    private val data = JsonParser.parseString(Files.readString(dataFile)).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val saved = LinkedHashSet(data.getAsJsonArray("saved").map { it.asString })

    /** Each request as "METHOD path?query", in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                answer(exchange, 500, """{"error":"${e.javaClass.simpleName}"}""")
            }
        }
        server.start()
    }

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery
        requests += "${exchange.requestMethod} $path" + (query?.let { "?$it" } ?: "")
        val params = query?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            k to URLDecoder.decode(v, Charsets.UTF_8)
        }.orEmpty()
        val isPublic = path.startsWith("/api/v3/public/")
        val route = path.removePrefix("/api/v3/public/").removePrefix("/api/v3/")
        when {
            path.startsWith("/catalog/saved") -> savedIds(exchange, path.removePrefix("/catalog/saved").trim('/'))
            route == "auth/sign-in-methods" -> answer(exchange, 200, obj("items" to data["signInMethods"]))
            route == "rewards/points" && !isPublic -> answer(exchange, 200, obj("points" to data["points"]))
            route == "rewards/qr" && !isPublic -> qrImage(exchange, params["url"], params["format"])
            route == "status" -> answer(exchange, 200, obj("statusCode" to data["status"]))
            route == "catalog/channels" -> answer(exchange, 200, obj("channels" to channels(params)))
            route.startsWith("catalog/layouts/") -> {
                val rails = data.getAsJsonObject("layouts")[route.removePrefix("catalog/layouts/")]
                if (rails == null) answer(exchange, 404, "{}") else answer(exchange, 200, obj("layout" to obj("rails" to rails)))
            }
            route.startsWith("catalog/sections/") -> {
                val sections = data.getAsJsonObject("sections")[route.removePrefix("catalog/sections/")]?.asJsonArray
                if (sections == null) answer(exchange, 404, "{}") else answer(exchange, 200, obj("sections" to sections(sections, isPublic)))
            }
            route == "catalog/programs" -> answer(exchange, 200, schedule(params))
            route == "profile" && !isPublic -> answer(exchange, 200, data["profile"])
            route.startsWith("legal/") -> {
                val document = data.getAsJsonObject("legal")[route.removePrefix("legal/")]
                if (document == null) answer(exchange, 404, "{}") else answer(exchange, 200, document)
            }
            route == "favorites/teams" && !isPublic -> answer(exchange, 200, obj("data" to data["favoriteTeams"]))
            route == "favorites/players" && !isPublic -> answer(exchange, 200, obj("data" to data["favoritePlayers"]))
            route.startsWith("catalog/") -> {
                val feed = route.removePrefix("catalog/").removePrefix("recommendations/cms.")
                val items = feed(feed, isPublic, params)
                if (items == null) answer(exchange, if (isPublic && feed in PERSONAL) 401 else 404, "{}")
                else answer(exchange, 200, page(items, params["start"], params["limit"]?.toInt()))
            }
            else -> answer(exchange, 404, "{}")
        }
    }

    /** A feed's items, filtered by zone, platform and types; null for a feed that this path does not serve. */
    private fun feed(name: String, isPublic: Boolean, params: Map<String, String>): List<JsonObject>? {
        if (isPublic && name in PERSONAL) return null
        val now = System.currentTimeMillis()
        val all = programs().filter { !isPublic || it["public"]?.asBoolean == true }
        val chosen = when (name) {
            "upcoming" -> all.filter { it.isLinear() && it.startMs() > now }.sortedBy { it.startMs() }
            "watch-now" -> all.filter { it.isLinear() && it.startMs() <= now && now < it.endMs() } + all.filter { !it.isLinear() }
            "content" -> all.filter { params["type"] == null || it["type"].asString == params["type"] }
            else -> {
                val ids = data.getAsJsonObject("feeds")[name]?.asJsonArray?.map { it.asString } ?: return null
                ids.mapNotNull { id -> all.firstOrNull { it["id"].asString == id } }
            }
        }
        val types = params["types"]?.split(',')
        return chosen.filter { p ->
            (params["zone"] == null || params["zone"] in p.strings("zones")) &&
                (params["platform"] == null || p["platforms"] == null || params["platform"] in p.strings("platforms")) &&
                (types == null || p["type"].asString in types || p.strings("zones").any { it in types })
        }.map(::item)
    }

    private fun page(items: List<JsonObject>, start: String?, limit: Int?): JsonObject {
        val from = start?.toIntOrNull()?.coerceIn(0, items.size) ?: 0
        val to = if (limit == null || limit <= 0) items.size else minOf(items.size, from + limit)
        val hasMore = to < items.size
        val cursor = if (hasMore) JsonPrimitive("$to") else null
        return obj(
            "items" to JsonArray().apply { items.subList(from, to).forEach(::add) },
            "pagination" to obj("cursor" to cursor, "hasMore" to JsonPrimitive(hasMore)),
            "meta" to obj("next" to cursor, "hasMore" to JsonPrimitive(hasMore)),
        )
    }

    /** Each section with the first page of its feed (feedId "cms.<feed>", feedKey its zone). */
    private fun sections(sections: JsonArray, isPublic: Boolean) = JsonArray().apply {
        sections.map { it.asJsonObject }.forEach { s ->
            val params = mapOf("zone" to s["feedKey"].asString)
            val items = feed(s["feedId"].asString.removePrefix("cms."), isPublic, params).orEmpty()
            val section = s.deepCopy()
            page(items, null, s["pageSize"]?.asInt).entrySet().forEach { (k, v) -> if (k != "meta") section.add(k, v) }
            add(section)
        }
    }

    private fun channels(params: Map<String, String>): JsonArray {
        val channels = data.getAsJsonArray("channels").map { it.asJsonObject }.filter { c ->
            (params["zone"] == null || params["zone"] in c.strings("zones")) &&
                (params["platform"] == null || params["platform"] in c.strings("platforms"))
        }
        return JsonArray().apply {
            channels.take(params["limit"]?.toInt() ?: channels.size).forEach { c ->
                val stream = c["stream"]?.takeUnless { it.isJsonNull }?.let { obj("url" to it) }
                add(obj("id" to c["id"], "number" to c["number"], "name" to c["name"], "stream" to stream, "isLive" to JsonPrimitive(true)))
            }
        }
    }

    /** The guide: the channels and their linear programs that overlap [start, end) (epoch ms). */
    private fun schedule(params: Map<String, String>): JsonObject {
        val start = params["start"]?.toLong() ?: Long.MIN_VALUE
        val end = params["end"]?.toLong() ?: Long.MAX_VALUE
        val programs = programs().filter { it.isLinear() && it.startMs() < end && it.endMs() > start }
            .sortedWith(compareBy({ it["channelId"].asString }, { it.startMs() }))
        return obj("channels" to channels(emptyMap()), "items" to JsonArray().apply { programs.map(::item).forEach(::add) })
    }

    private fun savedIds(exchange: HttpExchange, id: String) = synchronized(saved) {
        when (exchange.requestMethod) {
            "GET" -> answer(exchange, 200, obj("items" to JsonArray().apply { saved.forEach { add(obj("programId" to JsonPrimitive(it))) } }))
            "POST" -> {
                val programId = JsonParser.parseString(exchange.requestBody.readAllBytes().decodeToString()).asJsonObject["programId"].asString
                val program = programs().firstOrNull { it["id"].asString == programId }
                when {
                    program == null -> answer(exchange, 404, """{"error":"unknown program"}""")
                    program["saveable"]?.asBoolean == false -> answer(exchange, 403, """{"error":"not saveable"}""")
                    programId !in saved && saved.size >= data["maxSaved"].asInt -> answer(exchange, 409, """{"error":"too many saved"}""")
                    else -> answer(exchange, if (saved.add(programId)) 201 else 200, "")
                }
            }
            "DELETE" -> answer(exchange, if (saved.remove(id)) 204 else 404, "")
            else -> answer(exchange, 405, "")
        }
    }

    /** [url] as a QR code image (PNG only). */
    private fun qrImage(exchange: HttpExchange, url: String?, format: String?) {
        if (url.isNullOrEmpty() || format != "png") return answer(exchange, 400, """{"error":"url and format=png"}""")
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 256, 256)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.set("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun programs(): List<JsonObject> = data.getAsJsonArray("programs").map { it.asJsonObject }

    private fun item(p: JsonObject): JsonObject {
        val now = System.currentTimeMillis()
        val channel = data.getAsJsonArray("channels").map { it.asJsonObject }.firstOrNull { it["id"] == p["channelId"] }
        val linear = p.isLinear()
        return obj(
            "id" to p["id"], "title" to p["title"], "description" to p["description"], "type" to p["type"],
            "channelId" to p["channelId"], "streamUrl" to (p["stream"] ?: channel?.get("stream")), "image" to p["image"],
            "startTime" to if (linear) JsonPrimitive(p.startMs()) else null,
            "endTime" to if (linear) JsonPrimitive(p.endMs()) else null,
            "isLive" to JsonPrimitive(linear && p["live"]?.asBoolean != false && p.startMs() <= now && now < p.endMs()),
            "canReplay" to JsonPrimitive(linear && p.endMs() <= now),
            "restricted" to p["restricted"], "regions" to p["regions"],
        )
    }

    private fun JsonObject.isLinear() = this["type"].asString == "linear"
    private fun JsonObject.startMs(): Long = hourStart() + this["start"].asLong * 60_000
    private fun JsonObject.endMs(): Long = startMs() + this["duration"].asLong * 60_000
    private fun JsonObject.strings(key: String): List<String> = this[key]?.asJsonArray?.map { it.asString }.orEmpty()
    private fun hourStart(): Long = System.currentTimeMillis().let { it - it % 3_600_000 }

    private fun obj(vararg pairs: Pair<String, JsonElement?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v != null && !v.isJsonNull) add(k, v) }
    }

    private fun answer(exchange: HttpExchange, code: Int, body: Any) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private companion object {
        /** The viewer's own feeds: signed-in paths only. */
        val PERSONAL = setOf("recently-watched", "for-you")
    }
}
