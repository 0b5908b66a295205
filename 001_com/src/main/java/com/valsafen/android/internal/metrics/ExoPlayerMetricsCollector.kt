/*
 * Accumulates playback counters from an ExoPlayer and serves them through the Metrics getters.
 * Construction registers the object both as an analytics listener and as the video frame metadata
 * listener. destroy removes both registrations, while reset zeroes the counters and keeps them.
 * Dropped frames and loaded bytes are summed from analytics callbacks, and rendered frames are
 * counted once per onVideoFrameAboutToBeRendered call. The bandwidth getter returns the most
 * recent bitrate estimate, and corrupted frames and buffered segments come back as fixed zero
 * values.
 */
package com.valsafen.android.internal.metrics

import android.media.MediaFormat

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.video.VideoFrameMetadataListener

import com.valsafen.android.api.metrics.BufferedSegments
import com.valsafen.android.api.metrics.Metrics

import java.io.IOException

/** Collects and exposes metrics data from an Exoplayer instance. */
class ExoPlayerMetricsCollector
/**
 * Constructing an instance registers it with the player at once as a side effect, so each instance
 * should be paired with a destroy call to drop both registrations.
 */
internal constructor(private val exoplayer: ExoPlayer) : AnalyticsListener, Metrics,
    VideoFrameMetadataListener {

    // Running sum of the droppedFrames values from onDroppedVideoFrames since construction or the
    // last reset.
    private var droppedVideoFrames: Long = 0
    // Increases by one for each onVideoFrameAboutToBeRendered call. No analytics callback touches
    // it.
    private var totalVideoFrames: Long = 0
    // Running sum of the per-estimate byte counts passed to onBandwidthEstimate.
    private var totalBytesLoaded: Long = 0
    // Latest bitrate estimate, in bits per second as AnalyticsListener reports it. Each new
    // estimate overwrites it rather than adding to it.
    private var bitrateEstimate: Long = 0

    // The collector is added as an analytics listener, and handed to the player as its video frame
    // metadata listener, so onVideoFrameAboutToBeRendered is called.
    init {
        exoplayer.addAnalyticsListener(this)
        exoplayer.setVideoFrameMetadataListener(this)
    }

    // Undoes the registration done in init. The listener is removed first. The video frame
    // listener is cleared after that, only if this collector is still the one stored there, so a
    // listener set later by someone else is not removed.
    internal fun destroy() {
        exoplayer.removeAnalyticsListener(this)
        exoplayer.clearVideoFrameMetadataListener(this)
    }

    override fun getDroppedVideoFrames(): Long {
        return droppedVideoFrames
    }

    // Always 0, because no callback in this collector tracks corrupted frames.
    override fun getCorruptedVideoFrames(): Long {
        return 0
    }

    override fun getTotalVideoFrames(): Long {
        return totalVideoFrames
    }

    // Returns a new BufferedSegmentsImpl(0, 0) on every call and never null, even though the
    // return type allows null.
    override fun getBufferedSegments(): BufferedSegments? {
        return BufferedSegmentsImpl(0, 0);
    }

    override fun getTotalBytesLoaded(): Long {
        return totalBytesLoaded
    }

    // Widens the stored Long to Double, so an estimate of 2_500_000 returns 2.5E6. Before the
    // first estimate, or after reset, it returns 0.0.
    override fun getCurrentBandwidthEstimate(): Double {
        return bitrateEstimate.toDouble()
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {}

    // droppedFrames counts only the frames dropped since the previous call of this callback, so
    // adding each report yields a total. For example, reports of 3 and then 5 leave 8. The
    // elapsed-time argument is ignored.
    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, ignored: Long) {
        this.droppedVideoFrames += droppedFrames.toLong()
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // The totalBytesLoaded argument covers only the bytes loaded since the previous estimate,
        // and the parameter shadows the field, hence the explicit this. For example, reports of
        // 100_000 and then 250_000 bytes leave the field at 350_000.
        this.totalBytesLoaded += totalBytesLoaded
        // Only the newest estimate is kept. A value of 0 reported by the player also replaces a
        // previous non-zero estimate.
        this.bitrateEstimate = bitrateEstimate
    }

    // Called by the player for each video frame shortly before it is released for display. None of
    // the arguments are read, and only the number of calls matters.
    override fun onVideoFrameAboutToBeRendered(
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        totalVideoFrames++
    }

    // This and the following AnalyticsListener overrides have empty bodies and change no counter.
    // Only onDroppedVideoFrames and onBandwidthEstimate feed the metrics.
    override fun onAudioAttributesChanged(p0: AnalyticsListener.EventTime, p1: AudioAttributes) {}

    override fun onAudioCodecError(p0: AnalyticsListener.EventTime, p1: java.lang.Exception) {}

    // Deprecated overloads are overridden with empty bodies alongside their current replacements,
    // so neither form of the callback affects the counters.
    @Deprecated("")
    override fun onAudioDecoderInitialized(p0: AnalyticsListener.EventTime, p1: String, p2: Long) {}

    override fun onAudioDecoderInitialized(p0: AnalyticsListener.EventTime, p1: String, p2: Long, p3: Long) {}

    override fun onAudioDecoderReleased(p0: AnalyticsListener.EventTime, p1: String) {}

    override fun onAudioDisabled(p0: AnalyticsListener.EventTime, p1: DecoderCounters) {}

    override fun onAudioEnabled(p0: AnalyticsListener.EventTime, p1: DecoderCounters) {}

    override fun onAudioInputFormatChanged(p0: AnalyticsListener.EventTime, p1: Format, p2: DecoderReuseEvaluation?) {}

    override fun onAudioPositionAdvancing(p0: AnalyticsListener.EventTime, p1: Long) {}

    override fun onAudioSessionIdChanged(p0: AnalyticsListener.EventTime, p1: Int) {}

    override fun onAudioSinkError(p0: AnalyticsListener.EventTime, p1: java.lang.Exception) {}

    override fun onAudioTrackInitialized(p0: AnalyticsListener.EventTime, p1: AudioSink.AudioTrackConfig) {}

    override fun onAudioTrackReleased(p0: AnalyticsListener.EventTime, p1: AudioSink.AudioTrackConfig) {}

    override fun onAudioUnderrun(p0: AnalyticsListener.EventTime, p1: Int, p2: Long, p3: Long) {}

    override fun onAvailableCommandsChanged(p0: AnalyticsListener.EventTime, p1: Player.Commands) {}

    override fun onCues(p0: AnalyticsListener.EventTime, p1: CueGroup) {}

    @Deprecated("")
    override fun onCues(p0: AnalyticsListener.EventTime, p1: List<Cue>) {}

    override fun onDeviceInfoChanged(p0: AnalyticsListener.EventTime, p1: DeviceInfo) {}

    override fun onDeviceVolumeChanged(p0: AnalyticsListener.EventTime, p1: Int, p2: Boolean) {}

    override fun onDownstreamFormatChanged(p0: AnalyticsListener.EventTime, p1: MediaLoadData) {}

    override fun onDrmKeysLoaded(p0: AnalyticsListener.EventTime) {}

    override fun onDrmKeysRemoved(p0: AnalyticsListener.EventTime) {}

    override fun onDrmKeysRestored(p0: AnalyticsListener.EventTime) {}

    @Deprecated("")
    override fun onDrmSessionAcquired(p0: AnalyticsListener.EventTime) {}

    override fun onDrmSessionAcquired(p0: AnalyticsListener.EventTime, p1: Int) {}

    override fun onDrmSessionManagerError(p0: AnalyticsListener.EventTime, p1: java.lang.Exception) {}

    override fun onDrmSessionReleased(p0: AnalyticsListener.EventTime) {}

    // The aggregated onEvents callback is also left empty, so counters change only through the
    // individual event callbacks above.
    override fun onEvents(p0: Player, p1: AnalyticsListener.Events) {}

    override fun onIsLoadingChanged(p0: AnalyticsListener.EventTime, p1: Boolean) {}

    override fun onIsPlayingChanged(p0: AnalyticsListener.EventTime, p1: Boolean) {}

    override fun onLoadCanceled(p0: AnalyticsListener.EventTime, p1: LoadEventInfo, p2: MediaLoadData) {}

    override fun onLoadCompleted(p0: AnalyticsListener.EventTime, p1: LoadEventInfo, p2: MediaLoadData) {}

    override fun onLoadError(
        p0: AnalyticsListener.EventTime,
        p1: LoadEventInfo,
        p2: MediaLoadData,
        p3: IOException,
        p4: Boolean
    ) {
    }

    @Deprecated("")
    override fun onLoadStarted(p0: AnalyticsListener.EventTime, p1: LoadEventInfo, p2: MediaLoadData) {}

    override fun onLoadStarted(p0: AnalyticsListener.EventTime, p1: LoadEventInfo, p2: MediaLoadData, p3: Int) {}

    @Deprecated("")
    override fun onLoadingChanged(p0: AnalyticsListener.EventTime, p1: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(p0: AnalyticsListener.EventTime, p1: Long) {}

    override fun onMediaItemTransition(p0: AnalyticsListener.EventTime, p1: MediaItem?, p2: Int) {}

    override fun onMediaMetadataChanged(p0: AnalyticsListener.EventTime, p1: MediaMetadata) {}

    override fun onMetadata(p0: AnalyticsListener.EventTime, p1: Metadata) {}

    override fun onPlayWhenReadyChanged(p0: AnalyticsListener.EventTime, p1: Boolean, p2: Int) {}

    override fun onPlaybackParametersChanged(p0: AnalyticsListener.EventTime, p1: PlaybackParameters) {}

    override fun onPlaybackStateChanged(p0: AnalyticsListener.EventTime, p1: Int) {}

    override fun onPlaybackSuppressionReasonChanged(p0: AnalyticsListener.EventTime, state: Int) {}

    override fun onPlayerErrorChanged(p0: AnalyticsListener.EventTime, p1: PlaybackException?) {}

    override fun onPlayerReleased(p0: AnalyticsListener.EventTime) {}

    @Deprecated("")
    override fun onPlayerStateChanged(p0: AnalyticsListener.EventTime, p1: Boolean, p2: Int) {}

    override fun onPlaylistMetadataChanged(p0: AnalyticsListener.EventTime, p1: MediaMetadata) {}

    @Deprecated("")
    override fun onPositionDiscontinuity(p0: AnalyticsListener.EventTime, p1: Int) {}

    override fun onPositionDiscontinuity(
        p0: AnalyticsListener.EventTime,
        p1: Player.PositionInfo,
        p2: Player.PositionInfo,
        p3: Int
    ) {
    }

    // Reaching the first rendered frame does not reset or start any counter. totalVideoFrames
    // counts from construction or the last reset, regardless of this event.
    override fun onRenderedFirstFrame(p0: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {}

    override fun onRendererReadyChanged(p0: AnalyticsListener.EventTime, p1: Int, p2: Int, p3: Boolean) {}

    override fun onRepeatModeChanged(p0: AnalyticsListener.EventTime, p1: Int) {}

    override fun onSeekBackIncrementChanged(p0: AnalyticsListener.EventTime, p1: Long) {}

    override fun onSeekForwardIncrementChanged(p0: AnalyticsListener.EventTime, p1: Long) {}

    @Deprecated("")
    override fun onSeekStarted(p0: AnalyticsListener.EventTime) {}

    override fun onShuffleModeChanged(p0: AnalyticsListener.EventTime, p1: Boolean) {}

    override fun onSkipSilenceEnabledChanged(p0: AnalyticsListener.EventTime, p1: Boolean) {}

    override fun onSurfaceSizeChanged(p0: AnalyticsListener.EventTime, p1: Int, p2: Int) {}

    // Timeline and media item changes do not clear the counters either. Totals carry across items
    // until reset is called.
    override fun onTimelineChanged(p0: AnalyticsListener.EventTime, p1: Int) {}

    override fun onTrackSelectionParametersChanged(p0: AnalyticsListener.EventTime, p1: TrackSelectionParameters) {}

    override fun onTracksChanged(p0: AnalyticsListener.EventTime, p1: Tracks) {}

    override fun onUpstreamDiscarded(p0: AnalyticsListener.EventTime, p1: MediaLoadData) {}

    override fun onVideoCodecError(p0: AnalyticsListener.EventTime, p1: java.lang.Exception) {}

    @Deprecated("")
    override fun onVideoDecoderInitialized(p0: AnalyticsListener.EventTime, p1: String, p2: Long) {}

    override fun onVideoDecoderInitialized(p0: AnalyticsListener.EventTime, p1: String, p2: Long, p3: Long) {}

    override fun onVideoDecoderReleased(p0: AnalyticsListener.EventTime, p1: String) {}

    override fun onVideoDisabled(p0: AnalyticsListener.EventTime, p1: DecoderCounters) {}

    override fun onVideoEnabled(p0: AnalyticsListener.EventTime, p1: DecoderCounters) {}

    override fun onVideoFrameProcessingOffset(
        p0: AnalyticsListener.EventTime,
        p1: Long,
        p2: Int
    ) {
    }

    override fun onVideoInputFormatChanged(p0: AnalyticsListener.EventTime, p1: Format, p2: DecoderReuseEvaluation?) {}

    @Deprecated("")
    override fun onVideoSizeChanged(
        p0: AnalyticsListener.EventTime,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Float
    ) {
    }

    override fun onVideoSizeChanged(p0: AnalyticsListener.EventTime, p1: VideoSize) {}

    override fun onVolumeChanged(p0: AnalyticsListener.EventTime, p1: Float) {}

    // Zeroes all four counters but leaves both listener registrations in place, so counting starts
    // again from zero with the next callbacks. Only destroy stops further updates.
    internal fun reset() {
        bitrateEstimate = 0
        droppedVideoFrames = 0
        totalVideoFrames = 0
        totalBytesLoaded = 0
    }
}
