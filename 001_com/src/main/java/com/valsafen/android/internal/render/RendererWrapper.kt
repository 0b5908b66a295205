/*
 * Exposes a BaseRenderer through the Renderer and RendererCapabilities interfaces by forwarding
 * calls to it. Subclasses can then override single methods, such as format support, name or
 * rendering, without subclassing the renderer itself. The wrapper is its own capabilities object,
 * so capability queries from the player reach those overrides rather than the inner renderer's.
 * Lifecycle calls pass through unchanged, so the inner renderer's state, stream and clock are what
 * the player sees.
 */
package com.valsafen.android.internal.render

import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.BaseRenderer
import androidx.media3.exoplayer.MediaClock
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.RendererConfiguration
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SampleStream

open class RendererWrapper(
    private val renderer: BaseRenderer
) : Renderer, RendererCapabilities {
    override fun getDurationToProgressUs(
        positionUs: Long,
        elapsedRealtimeUs: Long
    ): Long {
        return renderer.getDurationToProgressUs(positionUs, elapsedRealtimeUs)
    }

    override fun enableMayRenderStartOfStream() {
        if (renderer is Renderer) {
            renderer.enableMayRenderStartOfStream()
        }
    }

    override fun getName(): String {
        return renderer.name
    }

    override fun setListener(listener: RendererCapabilities.Listener) {
        // The listener is wrapped so that capability-change notices name this wrapper, not the
        // inner renderer, as their source. Callers who react to them then query the wrapper's
        // possibly overridden supportsFormat.
        renderer.setListener {
            listener.onRendererCapabilitiesChanged(this)
        }
    }

    override fun clearListener() {
        renderer.clearListener()
    }

    override fun getCapabilities(): RendererCapabilities {
        // Returning this rather than the inner renderer keeps subclass overrides of supportsFormat
        // and getName in effect for anyone asking for capabilities.
        return this
    }

    override fun supportsFormat(format: Format): Int {
        return renderer.supportsFormat(format)
    }

    override fun supportsMixedMimeTypeAdaptation(): Int {
        return renderer.supportsMixedMimeTypeAdaptation()
    }

    override fun getTrackType(): Int {
        return renderer.trackType
    }

    override fun setPlaybackSpeed(
        currentPlaybackSpeed: Float,
        targetPlaybackSpeed: Float
    ) {
        if (renderer is Renderer) {
            renderer.setPlaybackSpeed(currentPlaybackSpeed, targetPlaybackSpeed)
        }
    }

    /**
     * enable, start, replaceStream, stop, disable, reset and release are passed on unchanged. The
     * inner renderer's own state handling, and its checks on call order, therefore govern the
     * wrapper too.
     */
    override fun enable(
        configuration: RendererConfiguration,
        formats: Array<out Format>,
        stream: SampleStream,
        positionUs: Long,
        joining: Boolean,
        mayRenderStartOfStream: Boolean,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) {
        renderer.enable(
            configuration,
            formats,
            stream,
            positionUs,
            joining,
            mayRenderStartOfStream,
            startPositionUs,
            offsetUs,
            mediaPeriodId
        )
    }

    override fun start() {
        renderer.start()
    }

    override fun replaceStream(
        formats: Array<out Format>,
        stream: SampleStream,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) {
        renderer.replaceStream(formats, stream, startPositionUs, offsetUs, mediaPeriodId)
    }

    override fun getStream(): SampleStream? {
        return renderer.stream
    }

    override fun setCurrentStreamFinal() {
        renderer.setCurrentStreamFinal()
    }

    override fun isCurrentStreamFinal(): Boolean {
        return renderer.isCurrentStreamFinal
    }

    override fun maybeThrowStreamError() {
        renderer.maybeThrowStreamError()
    }

    override fun getReadingPositionUs(): Long {
        return renderer.readingPositionUs
    }

    override fun setTimeline(timeline: Timeline) {
        renderer.setTimeline(timeline)
    }

    override fun resetPosition(positionUs: Long) {
        renderer.resetPosition(positionUs)
    }

    /**
     * The state reported to the player is the inner renderer's, so it advances only through the
     * forwarded lifecycle calls.
     */
    override fun getState(): Int {
        return renderer.state
    }

    override fun disable() {
        renderer.disable()
    }

    /**
     * The player can use the inner renderer's media clock if it provides one, and a null result
     * means it provides none.
     */
    override fun getMediaClock(): MediaClock? {
        return renderer.mediaClock
    }

    override fun init(index: Int, playerId: PlayerId, clock: Clock) {
        renderer.init(index, playerId, clock)
    }

    override fun isEnded(): Boolean {
        return renderer.isEnded
    }

    override fun isReady(): Boolean {
        return renderer.isReady
    }

    override fun render(
        positionUs: Long,
        elapsedRealtimeUs: Long
    ) {
        if (renderer is Renderer) {
            renderer.render(positionUs, elapsedRealtimeUs)
        }
    }

    override fun hasReadStreamToEnd(): Boolean {
        return renderer.hasReadStreamToEnd()
    }

    override fun stop() {
        renderer.stop()
    }

    override fun handleMessage(messageType: Int, message: Any?) {
        renderer.handleMessage(messageType, message)
    }

    override fun reset() {
        renderer.reset()
    }

    override fun release() {
        renderer.release()
    }
}
