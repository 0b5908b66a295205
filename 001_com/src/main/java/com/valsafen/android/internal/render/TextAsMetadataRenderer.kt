/*
 * A metadata renderer dedicated to a single text track type, which delivers decoded text cues
 * ahead of playback. supportsFormat rejects formats whose text track entry maps to a type other
 * than trackType. onStreamChanged records the stream format and derives two flags: render uses one
 * to choose how far ahead to pull samples, and isReady uses the other so only sideloaded streams
 * can stall. onDisabled clears all three fields.
 */
package com.valsafen.android.internal.render

import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.source.MediaSource
import com.valsafen.android.internal.player.media3.getEntries
import com.valsafen.android.internal.track.TextTrackEntry
import com.valsafen.android.internal.track.getTextTrackType
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TextAsMetadataRenderer(
    output: MetadataOutput,
    looper: Looper?,
    decoderFactory: MetadataDecoderFactory,
    metadataType: Int,
    targetBuffered: Duration = 20.toDuration(DurationUnit.SECONDS)
) : MetadataRenderer(
    output, looper, decoderFactory, trackType = metadataType
) {
    /**
     * With the default of 20 seconds this is 20_000_000 µs, the lead that render adds to the
     * playback position.
     */
    private val targetBufferUs = targetBuffered.toLong(DurationUnit.MICROSECONDS)
    private var streamFormat: Format? = null
    private var outputEagerly = false
    private var isSideloaded = false

    override fun onStreamChanged(
        formats: Array<out Format>,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) {
        streamFormat = formats[0]
        // Eager output applies only to track types 10001 and 10002 whose codecs string, split on
        // spaces, contains a WebVTT MIME type. For example, codecs "text/vtt" gives true on type
        // 10001 but false on type 3.
        outputEagerly =
            trackType.let {
                it == 10001 || it == 10002
            } && streamFormat?.codecs?.splitToSequence(' ')?.toSet().orEmpty().let {
                it.contains(MimeTypes.TEXT_VTT) || it.contains(MimeTypes.APPLICATION_MP4VTT)
            }
        // The stream counts as sideloaded when the first TextTrackEntry in its metadata has a
        // non-null source; having no such entry gives false.
        isSideloaded = streamFormat?.metadata?.getEntries()?.firstNotNullOfOrNull {
            it as? TextTrackEntry
        }?.source != null
        super.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId)
    }

    override fun setPlaybackSpeed(
        currentPlaybackSpeed: Float,
        targetPlaybackSpeed: Float
    ) {
        // noop
    }

    override fun render(
        positionUs: Long,
        elapsedRealtimeUs: Long
    ) {
        // The superclass is handed a position ahead of the real one: shifted by targetBufferUs
        // normally, or Long.MAX_VALUE when output is eager.
        super.render(if (outputEagerly) Long.MAX_VALUE else positionUs + targetBufferUs, elapsedRealtimeUs)
    }

    override fun enableMayRenderStartOfStream() {
        // noop
    }

    override fun getName(): String {
        return "TextAsMetadataRenderer"
    }

    override fun supportsFormat(format: Format): Int {
        val superSupport = super.supportsFormat(format)
        // Only formats the superclass supports are checked further. A matching track type passes
        // superSupport through, and a mismatch returns an unsupported capability, leaving the
        // track to a renderer of the matching type.
        return if (RendererCapabilities.isFormatSupported(superSupport, false)) {
            val entry = format.metadata?.getEntries()?.firstNotNullOfOrNull {
                it as? TextTrackEntry
            }
            if (getTextTrackType(entry?.kind, format.label) != trackType) {
                return RendererCapabilities.create(0, 0, 0, 0)
            }
            superSupport
        } else {
            return superSupport
        }
    }

    override fun onDisabled() {
        // Resetting here makes the next stream recompute all three values in onStreamChanged.
        streamFormat = null
        outputEagerly = false
        isSideloaded = false
        super.onDisabled()
    }

    /**
     * Only a sideloaded stream can report that it is not ready.
     */
    override fun isReady(): Boolean {
        if (streamFormat == null) {
            return true
        }
        if (!isSideloaded) {
            return true
        }
        // Pending output is checked before the end and error checks, so a stream holding output
        // stays ready even if its source has since failed.
        if (hasPendingOutput()) {
            return true
        }
        if (isEnded()) {
            return false
        }
        // A stream error is turned into not-ready here rather than being thrown out of isReady.
        try {
            maybeThrowStreamError()
        } catch (e: IOException) {
            return false
        }
        return isSourceReady()
    }
}
