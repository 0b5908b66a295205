/*
 * A Media3 renderer that reads metadata samples, decodes one at a time and hands each result to a
 * MetadataOutput, posted to the output looper when one is given and otherwise called on the
 * rendering thread. render alternates readMetadata and outputMetadata: at most one decoded
 * Metadata is held, and the next sample is read only after it is delivered. Times are kept as
 * presentation times by subtracting the stream offset, and onStreamChanged rebases any held
 * metadata to the new offset. Position resets and disabling drop the held metadata.
 */
package com.valsafen.android.internal.render

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.BaseRenderer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.MetadataInputBuffer

/**
 * Media3's metadata renderer, open for the SDK's renderers and with a track type of its own: it
 * decodes the samples of its stream with the factory's decoder and hands each decoded [Metadata]
 * to [output] on the output looper once playback reaches it (at once with [outputMetadataEarly]).
 */
open class MetadataRenderer(
    private val output: MetadataOutput,
    outputLooper: Looper?,
    private val decoderFactory: MetadataDecoderFactory = MetadataDecoderFactory.DEFAULT,
    private val outputMetadataEarly: Boolean = false,
    trackType: Int = C.TRACK_TYPE_METADATA,
) : BaseRenderer(trackType), Handler.Callback {

    /**
     * With no looper there is no handler, and outputMetadata calls the output directly.
     */
    private val outputHandler: Handler? = outputLooper?.let { Util.createHandler(it, this) }
    private val buffer = MetadataInputBuffer()
    private var decoder: MetadataDecoder? = null
    private var inputStreamEnded = false
    private var outputStreamEnded = false
    /**
     * Taken from the last format read and copied into each buffer before it is decoded.
     */
    private var subsampleOffsetUs = 0L
    private var pendingMetadata: Metadata? = null
    /**
     * Stays TIME_UNSET until the first onStreamChanged and again after onDisabled.
     */
    private var outputStreamOffsetUs = C.TIME_UNSET

    override fun getName(): String = "MetadataRenderer"

    override fun supportsFormat(format: Format): Int =
        if (decoderFactory.supportsFormat(format)) {
            // Formats the decoder factory can handle are played only when unencrypted; encrypted
            // ones report FORMAT_UNSUPPORTED_DRM.
            RendererCapabilities.create(if (format.cryptoType == C.CRYPTO_TYPE_NONE) C.FORMAT_HANDLED else C.FORMAT_UNSUPPORTED_DRM)
        } else {
            RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE)
        }

    override fun onStreamChanged(formats: Array<out Format>, startPositionUs: Long, offsetUs: Long, mediaPeriodId: MediaSource.MediaPeriodId) {
        // A new decoder is made from the new stream's first format.
        decoder = decoderFactory.createDecoder(formats[0])
        pendingMetadata?.let {
            // Keeps the held metadata at the same renderer time, e.g. 5,000,000 held with an old
            // offset of 1,000,000 and a new offset of 3,000,000 becomes 3,000,000, still 6,000,000
            // in renderer time.
            pendingMetadata = it.copyWithPresentationTimeUs(it.presentationTimeUs + outputStreamOffsetUs - offsetUs)
        }
        outputStreamOffsetUs = offsetUs
    }

    override fun onPositionReset(positionUs: Long, joining: Boolean) {
        // After a seek the held metadata is dropped and reading starts again.
        pendingMetadata = null
        inputStreamEnded = false
        outputStreamEnded = false
    }

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        var working = true
        // Each pass reads at most one sample; the loop stops at the first pass that delivers
        // nothing.
        while (working) {
            readMetadata()
            working = outputMetadata(positionUs)
        }
    }

    /** Whether decoded metadata waits for playback to reach it. */
    protected fun hasPendingOutput(): Boolean = pendingMetadata != null

    override fun onDisabled() {
        pendingMetadata = null
        decoder = null
        outputStreamOffsetUs = C.TIME_UNSET
    }

    override fun isEnded(): Boolean = outputStreamEnded

    /**
     * Always ready, so metadata never holds back playback.
     */
    override fun isReady(): Boolean = true

    override fun handleMessage(msg: Message): Boolean {
        // Only MSG_INVOKE_RENDERER is ever posted here, and any other message throws.
        if (msg.what != MSG_INVOKE_RENDERER) throw IllegalStateException()
        output.onMetadata(msg.obj as Metadata)
        return true
    }

    private fun readMetadata() {
        // No new sample is read while one waits, so samples stay in order and only one is held at
        // a time.
        if (inputStreamEnded || pendingMetadata != null) return
        buffer.clear()
        val formatHolder = formatHolder
        when (readSource(formatHolder, buffer, 0)) {
            C.RESULT_BUFFER_READ -> if (buffer.isEndOfStream) {
                inputStreamEnded = true
            } else if (buffer.timeUs >= lastResetPositionUs) {
                buffer.subsampleOffsetUs = subsampleOffsetUs
                buffer.flip()
                val metadata = decoder?.decode(buffer)
                // A null or empty decode result is dropped and nothing is held.
                if (metadata != null && metadata.length() > 0) {
                    pendingMetadata = metadata.copyWithPresentationTimeUs(getPresentationTimeUs(buffer.timeUs))
                }
            }
            // A format read only updates the offset; with nothing held the loop ends, and the next
            // render call reads on.
            C.RESULT_FORMAT_READ -> subsampleOffsetUs = formatHolder.format!!.subsampleOffsetUs
        }
    }

    private fun outputMetadata(positionUs: Long): Boolean {
        var didOutput = false
        val metadata = pendingMetadata
        // Due once its time is not after the presentation position, e.g. an offset of 1,000,000
        // and a position of 4,000,000 give 3,000,000, so metadata at 2,900,000 is delivered while
        // metadata at 3,100,000 waits.
        if (metadata != null && (outputMetadataEarly || metadata.presentationTimeUs <= getPresentationTimeUs(positionUs))) {
            if (outputHandler != null) outputHandler.obtainMessage(MSG_INVOKE_RENDERER, metadata).sendToTarget() else output.onMetadata(metadata)
            pendingMetadata = null
            didOutput = true
        }
        // The output ends only once the input has ended and nothing is left to deliver.
        if (inputStreamEnded && pendingMetadata == null) outputStreamEnded = true
        return didOutput
    }

    private fun getPresentationTimeUs(positionUs: Long): Long =
        if (positionUs == Long.MAX_VALUE) Long.MAX_VALUE else positionUs - outputStreamOffsetUs

    private companion object {
        const val MSG_INVOKE_RENDERER = 1
    }
}
