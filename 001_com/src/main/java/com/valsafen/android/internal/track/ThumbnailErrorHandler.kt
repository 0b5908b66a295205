/*
 * Handles uncaught failures from the thumbnail adapter's coroutine scope. When the logging tag is
 * enabled, it writes the exception to the Android log and to Logger2. It always sets the adapter's
 * track ready state to ERROR.
 */
package com.valsafen.android.internal.track

import android.util.Log

import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import logging.Logger2

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ThumbnailErrorHandler(
    private val adapter: ExoThumbnailTrackAdapter,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Logger2.isTagEnabled("THEO_Media3")) {
            "Error while parsing thumbnails: $exception".also {
                Log.e("THEO_Media3", it, exception)
                Logger2.dispatchLog(Log.ERROR, "THEO_Media3", it)
            }
        }
        adapter.track.readyState = TextTrackReadyState.ERROR
    }
}
