package com.valsafen.android.internal.render

import androidx.media3.common.d0_2
import androidx.media3.common.o
import androidx.media3.exoplayer.source.D
import androidx.media3.exoplayer.source.f0_2
import app.player.events.S
import app.player.events.e_2
import app.player.events.l0_2
import app.player.events.m0_2
import app.player.events.n0
import app.player.events.o0_2

/**
 * Presents a base renderer as the full renderer and capabilities interface. Calls that only the
 * fuller type offers are forwarded only when the wrapped object implements it.
 */
open class RendererWrapper(
    private val renderer: e_2
) : l0_2, n0 {
    override fun getDurationToProgressUs(
        positionUs: Long,
        elapsedRealtimeUs: Long
    ): Long {
        return renderer.getDurationToProgressUs(positionUs, elapsedRealtimeUs)
    }

    override fun enableMayRenderStartOfStream() {
        // If the wrapped renderer lacks this capability, the call does nothing.
        if (renderer is l0_2) {
            renderer.enableMayRenderStartOfStream()
        }
    }

    override fun getName(): String {
        return renderer.name
    }

    override fun setListener(listener: m0_2) {
        // The listener is told about this wrapper rather than the inner renderer, because the
        // wrapper is what the player holds.
        renderer.setListener {
            listener.onRendererCapabilitiesChanged(this)
        }
    }

    override fun clearListener() {
        renderer.clearListener()
    }

    override fun getCapabilities(): n0 {
        // The wrapper acts as its own capabilities object, so supportsFormat overrides in
        // subclasses take effect.
        return this
    }

    override fun supportsFormat(format: o): Int {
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
        if (renderer is l0_2) {
            renderer.setPlaybackSpeed(currentPlaybackSpeed, targetPlaybackSpeed)
        }
    }

    override fun enable(
        configuration: o0_2,
        formats: Array<out o>,
        stream: f0_2,
        positionUs: Long,
        joining: Boolean,
        mayRenderStartOfStream: Boolean,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: D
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
        formats: Array<out o>,
        stream: f0_2,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: D
    ) {
        renderer.replaceStream(formats, stream, startPositionUs, offsetUs, mediaPeriodId)
    }

    override fun getStream(): f0_2? {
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

    override fun setTimeline(timeline: d0_2) {
        renderer.setTimeline(timeline)
    }

    override fun resetPosition(positionUs: Long) {
        renderer.resetPosition(positionUs)
    }

    override fun getState(): Int {
        return renderer.state
    }

    override fun disable() {
        renderer.disable()
    }

    override fun getMediaClock(): S? {
        return renderer.mediaClock
    }

    override fun init(index: Int, playerId: y2.B_2, clock: r2.e_2) {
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
        // If the renderer lacks the fuller interface, render does nothing, so it never produces
        // output.
        if (renderer is l0_2) {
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
