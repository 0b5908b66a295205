/*
 * A plain HttpURLConnection client. createInterceptableRequest only packages the method, URL,
 * headers and body. open does the network work: it checks connectivity, applies the configured
 * timeouts, writes the body and reads the whole response into memory. close acts on the connection
 * that the most recent open created.
 */
package com.valsafen.android.internal.network

import com.valsafen.android.api.network.Network
import com.valsafen.android.api.network.NetworkConfiguration
import com.valsafen.android.api.network.http.RequestMediaType
import java.io.Closeable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The player's HTTP client (posters, licence requests). A request is made, then opened to read its
 * status and body; closing it drops the connection.
 */
class NetworkClient(
    private val configuration: NetworkConfiguration,
    private val networkInfo: AndroidNetworkInfo,
) : Network {

    /**
     * Nothing touches the network here. The connection is made only when open is called.
     */
    fun createInterceptableRequest(
        method: String,
        url: URL,
        headers: MutableMap<String, String>,
        body: ByteArray? = null,
        mediaType: RequestMediaType = RequestMediaType.UNKNOWN,
    ): Request = Request(method, url, headers, body, mediaType)

    inner class Request(
        val method: String,
        val url: URL,
        val headers: MutableMap<String, String>,
        val body: ByteArray?,
        val mediaType: RequestMediaType,
    ) : Closeable {
        private var connection: HttpURLConnection? = null

        fun open(): Response {
            // Fails before any connection when AndroidNetworkInfo reports no network.
            if (!networkInfo.isConnected()) throw IOException("No network connection for $url")
            val connection = url.openConnection() as HttpURLConnection
            // The connection is stored before any I/O, so close can disconnect it even if a later
            // step throws.
            this.connection = connection
            connection.requestMethod = method
            connection.connectTimeout = configuration.connectTimeout
            connection.readTimeout = configuration.readTimeout
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (body != null) {
                // doOutput must be set before the output stream is taken, or the body cannot be
                // sent.
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            // Reading responseCode sends the request and blocks until the status arrives, within
            // the configured timeouts.
            val status = connection.responseCode
            // For a status of 400 or more the body comes from errorStream, where inputStream would
            // throw. For example, a 404 body is read from errorStream.
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            // A null stream gives an empty body. Otherwise the stream is read to the end and then
            // closed.
            return Response(status, stream?.use { it.readBytes() } ?: ByteArray(0))
        }

        override fun close() {
            // Does nothing when open never ran.
            connection?.disconnect()
        }
    }

    /**
     * getBody returns the stored array itself, not a copy.
     */
    class Response(val status: Int, private val body: ByteArray) {
        fun getBody(): ByteArray = body
    }
}
