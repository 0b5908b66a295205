/*
 * Downloads an image through the network client on the IO dispatcher and turns the bytes into a
 * BitmapDrawable, which can then be set on an ImageView from a main-thread coroutine scope.
 * loadIntoImageView tracks at most one job: starting a new load cancels the one before it.
 * Uncaught failures go to the custom exception handler instead of crashing. destroy cancels both
 * the active job and the whole scope.
 */
package com.valsafen.android.internal.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.valsafen.android.api.network.http.RequestMediaType
import com.valsafen.android.internal.network.NetworkClient
import logging.Logger2
import java.io.ByteArrayInputStream
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageLoader(
    private val network: NetworkClient
) {
    /**
     * Passing the CoroutineExceptionHandler companion as the key registers this element under the
     * standard handler key, so exceptions from launch in this scope reach it.
     */
    private val exceptionHandler = ImageLoaderExceptionHandler(CoroutineExceptionHandler)
    /**
     * A SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * run.
     */
    private val superVisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + superVisorJob + exceptionHandler)
    private var activeJob: Job? = null

    fun cancel() {
        activeJob?.cancel()
    }

    fun destroy() {
        cancel()
        scope.cancel()
    }

    /**
     * Suspends the caller and lets exceptions (a malformed URL, a network error) propagate; only
     * loadIntoImageView routes them to the handler.
     */
    suspend fun load(url: String): Drawable {
        return withContext(Dispatchers.IO) {
            val request = network.createInterceptableRequest(
                "GET",
                URL(url),
                mutableMapOf(),
                mediaType = RequestMediaType.IMAGE,
            )
            val bytes = request.open().getBody()
            BitmapDrawable(null, ByteArrayInputStream(bytes))
        }
    }

    fun loadIntoImageView(url: String, view: ImageView) {
        activeJob?.cancel()
        val job = scope.launch {
            val drawable = load(url)
            // Throws if this job was cancelled during the download, for example because a newer
            // load replaced it, so a superseded image is never shown.
            ensureActive()
            view.setImageDrawable(drawable)
        }
        activeJob = job
        job.invokeOnCompletion {
            // The identity check stops an older job that finishes late from clearing the reference
            // to a newer job.
            if (activeJob == job) {
                activeJob = null
            }
        }
    }

    private class ImageLoaderExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // When the tag is disabled, the exception is dropped without any output.
            if (Logger2.isTagEnabled("THEO_HTTP")) {
                val message = "Something went wrong while downloading the poster: ${exception.message}"
                Log.e("THEO_HTTP", message, exception)
                Logger2.dispatchLog(Log.ERROR, "THEO_HTTP", message)
            }
        }
    }
}
