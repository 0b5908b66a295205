package app.core

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import network.FailureResult
import network.Result
import org.json.JSONObject
import requests.HttpRequest

/** Runs the client's requests in turn: a GET with the request's bearer token; a JSON body goes to its consumer, then the result to its callback. */
class Requester(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    fun enqueue(request: HttpRequest) {
        executor.execute {
            val result = try {
                val connection = URL(request.url).openConnection() as HttpURLConnection
                request.token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
                val code = connection.responseCode
                if (code in 200..299) {
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    if (body.isNotBlank()) request.consumer.accept(JSONObject(body))
                    Result(code)
                } else {
                    FailureResult(java.io.IOException("HTTP $code"))
                }
            } catch (e: Exception) {
                FailureResult(e)
            }
            request.callback.onResult(result)
        }
    }
}
