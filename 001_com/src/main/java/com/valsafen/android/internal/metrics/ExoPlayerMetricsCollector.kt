package com.valsafen.android.internal.metrics

import Q2.v

import android.media.MediaFormat

import androidx.media3.common.D
import androidx.media3.common.G_2
import androidx.media3.common.I_2
import androidx.media3.common.N_2
import androidx.media3.common.O_2
import androidx.media3.common.P_2
import androidx.media3.common.T_2
import androidx.media3.common.U
import androidx.media3.common.i_2
import androidx.media3.common.l0_2
import androidx.media3.common.o
import androidx.media3.common.p0_2
import androidx.media3.exoplayer.source.u
import androidx.media3.exoplayer.source.z_2

import app.player.events.C_2
import app.player.events.f_2
import app.player.events.g
import app.player.events.r

import com.valsafen.android.api.metrics.BufferedSegments
import com.valsafen.android.api.metrics.Metrics

import java.io.IOException

import r2.d_2

/** Collects and exposes metrics data from an Exoplayer instance. */
class ExoPlayerMetricsCollector
/**
 * Registers itself with the player when it is built. Its counters keep adding up until reset is
 * called or the collector is destroyed.
 */
internal constructor(private val exoplayer: r) : y2.c, Metrics,
    v {

    // These counters only grow between calls to reset. Reset is the only thing that sets them back
    // to zero.
    private var droppedVideoFrames: Long = 0
    private var totalVideoFrames: Long = 0
    private var totalBytesLoaded: Long = 0
    private var bitrateEstimate: Long = 0

    // The collector is added as a listener and stored on the player. Then a message hands it to
    // the player as the video frame metadata listener, so onVideoFrameAboutToBeRendered is called.
    init {
        val player = exoplayer as C_2
        player.M0(this)
        player.x1()
        player.o0 = this
        // Message of type 7 hands this collector to the player as its video frame metadata listener.
        val message = player.Q0(player.R)
        d_2.g(!message.f)
        message.c = 7
        d_2.g(!message.f)
        message.d = this
        message.b()
    }

    // Undoes the registration done in init. The listener is removed first. The video frame
    // listener is cleared after that.
    internal fun destroy() {
        (exoplayer as C_2).l1(this)
        val player = exoplayer as C_2
        player.x1()
        // The video frame listener is cleared only if this collector is still the one stored
        // there. This way a listener set later by someone else is not removed.
        if (player.o0 !== this) {
            return
        }
        // Clears the video frame metadata listener again.
        val message = player.Q0(player.R)
        d_2.g(!message.f)
        message.c = 7
        d_2.g(!message.f)
        message.d = null
        message.b()
    }

    override fun getDroppedVideoFrames(): Long {
        return droppedVideoFrames
    }

    // Corrupted frames are not tracked, so this always returns 0.
    override fun getCorruptedVideoFrames(): Long {
        return 0
    }

    override fun getTotalVideoFrames(): Long {
        return totalVideoFrames
    }

    override fun getBufferedSegments(): BufferedSegments? {
        // Always returns a new object with both values set to zero. It does not reflect any real
        // buffer state.
        return BufferedSegmentsImpl(0, 0);
    }

    override fun getTotalBytesLoaded(): Long {
        return totalBytesLoaded
    }

    override fun getCurrentBandwidthEstimate(): Double {
        return bitrateEstimate.toDouble()
    }

    override fun onPlayerError(eventTime: y2.a_2?, error: N_2?) {}

    // Drop counts are added up over every report, not replaced. For example, reports of 3 and 2
    // give 5.
    override fun onDroppedVideoFrames(eventTime: y2.a_2, droppedFrames: Int, ignored: Long) {
        this.droppedVideoFrames += droppedFrames.toLong()
    }

    override fun onBandwidthEstimate(
        eventTime: y2.a_2,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // Bytes are added up over every report. The bitrate estimate is replaced by the latest
        // value. For example, reports of 1000 and 500 bytes give a total of 1500 bytes.
        this.totalBytesLoaded += totalBytesLoaded
        this.bitrateEstimate = bitrateEstimate
    }

    override fun onVideoFrameAboutToBeRendered(
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: o,
        mediaFormat: MediaFormat?
    ) {
        // Counts each frame about to be rendered. This is what gives the total video frame count,
        // since no other source adds to it.
        totalVideoFrames++
    }

    override fun onAudioAttributesChanged(p0: y2.a_2?, p1: androidx.media3.common.c?) {}

    override fun onAudioCodecError(p0: y2.a_2?, p1: java.lang.Exception?) {}

    @Deprecated("")
    override fun onAudioDecoderInitialized(p0: y2.a_2?, p1: String?, p2: Long) {}

    override fun onAudioDecoderInitialized(p0: y2.a_2?, p1: String?, p2: Long, p3: Long) {}

    override fun onAudioDecoderReleased(p0: y2.a_2?, p1: String?) {}

    override fun onAudioDisabled(p0: y2.a_2?, p1: f_2?) {}

    override fun onAudioEnabled(p0: y2.a_2?, p1: f_2?) {}

    override fun onAudioInputFormatChanged(p0: y2.a_2?, p1: o?, p2: g?) {}

    override fun onAudioPositionAdvancing(p0: y2.a_2?, p1: Long) {}

    override fun onAudioSessionIdChanged(p0: y2.a_2?, p1: Int) {}

    override fun onAudioSinkError(p0: y2.a_2?, p1: java.lang.Exception?) {}

    override fun onAudioTrackInitialized(p0: y2.a_2?, p1: z2.l_2?) {}

    override fun onAudioTrackReleased(p0: y2.a_2?, p1: z2.l_2?) {}

    override fun onAudioUnderrun(p0: y2.a_2?, p1: Int, p2: Long, p3: Long) {}

    override fun onAvailableCommandsChanged(p0: y2.a_2?, p1: P_2?) {}

    override fun onCues(p0: y2.a_2?, p1: q2.c?) {}

    @Deprecated("")
    override fun onCues(p0: y2.a_2?, p1: List<q2.b>?) {}

    override fun onDeviceInfoChanged(p0: y2.a_2?, p1: i_2?) {}

    override fun onDeviceVolumeChanged(p0: y2.a_2?, p1: Int, p2: Boolean) {}

    override fun onDownstreamFormatChanged(p0: y2.a_2?, p1: z_2?) {}

    override fun onDrmKeysLoaded(p0: y2.a_2?) {}

    override fun onDrmKeysRemoved(p0: y2.a_2?) {}

    override fun onDrmKeysRestored(p0: y2.a_2?) {}

    @Deprecated("")
    override fun onDrmSessionAcquired(p0: y2.a_2?) {}

    override fun onDrmSessionAcquired(p0: y2.a_2?, p1: Int) {}

    override fun onDrmSessionManagerError(p0: y2.a_2?, p1: java.lang.Exception?) {}

    override fun onDrmSessionReleased(p0: y2.a_2?) {}

    override fun onEvents(p0: U?, p1: y2.b_2?) {}

    override fun onIsLoadingChanged(p0: y2.a_2?, p1: Boolean) {}

    override fun onIsPlayingChanged(p0: y2.a_2?, p1: Boolean) {}

    override fun onLoadCanceled(p0: y2.a_2?, p1: u?, p2: z_2?) {}

    override fun onLoadCompleted(p0: y2.a_2?, p1: u?, p2: z_2?) {}

    override fun onLoadError(
        p0: y2.a_2?,
        p1: u?,
        p2: z_2?,
        p3: IOException?,
        p4: Boolean
    ) {
    }

    @Deprecated("")
    override fun onLoadStarted(p0: y2.a_2?, p1: u?, p2: z_2?) {}

    override fun onLoadStarted(p0: y2.a_2?, p1: u?, p2: z_2?, p3: Int) {}

    @Deprecated("")
    override fun onLoadingChanged(p0: y2.a_2?, p1: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(p0: y2.a_2?, p1: Long) {}

    override fun onMediaItemTransition(p0: y2.a_2?, p1: D?, p2: Int) {}

    override fun onMediaMetadataChanged(p0: y2.a_2?, p1: G_2?) {}

    override fun onMetadata(p0: y2.a_2?, p1: I_2?) {}

    override fun onPlayWhenReadyChanged(p0: y2.a_2?, p1: Boolean, p2: Int) {}

    override fun onPlaybackParametersChanged(p0: y2.a_2?, p1: O_2?) {}

    override fun onPlaybackStateChanged(p0: y2.a_2?, p1: Int) {}

    override fun onPlaybackSuppressionReasonChanged(p0: y2.a_2?, state: Int) {}

    override fun onPlayerErrorChanged(p0: y2.a_2?, p1: N_2?) {}

    override fun onPlayerReleased(p0: y2.a_2?) {}

    @Deprecated("")
    override fun onPlayerStateChanged(p0: y2.a_2?, p1: Boolean, p2: Int) {}

    override fun onPlaylistMetadataChanged(p0: y2.a_2?, p1: G_2?) {}

    @Deprecated("")
    override fun onPositionDiscontinuity(p0: y2.a_2?, p1: Int) {}

    override fun onPositionDiscontinuity(
        p0: y2.a_2?,
        p1: T_2?,
        p2: T_2?,
        p3: Int
    ) {
    }

    override fun onRenderedFirstFrame(p0: y2.a_2?, output: Any?, renderTimeMs: Long) {}

    override fun onRendererReadyChanged(p0: y2.a_2?, p1: Int, p2: Int, p3: Boolean) {}

    override fun onRepeatModeChanged(p0: y2.a_2?, p1: Int) {}

    override fun onSeekBackIncrementChanged(p0: y2.a_2?, p1: Long) {}

    override fun onSeekForwardIncrementChanged(p0: y2.a_2?, p1: Long) {}

    @Deprecated("")
    override fun onSeekStarted(p0: y2.a_2?) {}

    override fun onShuffleModeChanged(p0: y2.a_2?, p1: Boolean) {}

    override fun onSkipSilenceEnabledChanged(p0: y2.a_2?, p1: Boolean) {}

    override fun onSurfaceSizeChanged(p0: y2.a_2?, p1: Int, p2: Int) {}

    override fun onTimelineChanged(p0: y2.a_2?, p1: Int) {}

    override fun onTrackSelectionParametersChanged(p0: y2.a_2?, p1: androidx.media3.common.j0_2?) {}

    override fun onTracksChanged(p0: y2.a_2?, p1: l0_2?) {}

    override fun onUpstreamDiscarded(p0: y2.a_2?, p1: z_2?) {}

    override fun onVideoCodecError(p0: y2.a_2?, p1: java.lang.Exception?) {}

    @Deprecated("")
    override fun onVideoDecoderInitialized(p0: y2.a_2?, p1: String?, p2: Long) {}

    override fun onVideoDecoderInitialized(p0: y2.a_2?, p1: String?, p2: Long, p3: Long) {}

    override fun onVideoDecoderReleased(p0: y2.a_2?, p1: String?) {}

    override fun onVideoDisabled(p0: y2.a_2?, p1: f_2?) {}

    override fun onVideoEnabled(p0: y2.a_2?, p1: f_2?) {}

    override fun onVideoFrameProcessingOffset(
        p0: y2.a_2?,
        p1: Long,
        p2: Int
    ) {
    }

    override fun onVideoInputFormatChanged(p0: y2.a_2?, p1: o?, p2: g?) {}

    @Deprecated("")
    override fun onVideoSizeChanged(
        p0: y2.a_2?,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Float
    ) {
    }

    override fun onVideoSizeChanged(p0: y2.a_2?, p1: p0_2?) {}

    override fun onVolumeChanged(p0: y2.a_2?, p1: Float) {}

    // Sets all counters back to zero. The listener registrations made in init are left as they
    // are.
    internal fun reset() {
        bitrateEstimate = 0
        droppedVideoFrames = 0
        totalVideoFrames = 0
        totalBytesLoaded = 0
    }
}
