/*
 * Read-only playback counters: the frame counts and the byte total are Long values, and only
 * getBufferedSegments may return null.
 */
package com.valsafen.android.api.metrics

/**
 * Playback counters of the player.
 */
interface Metrics {
    fun getDroppedVideoFrames(): Long

    fun getCorruptedVideoFrames(): Long

    fun getTotalVideoFrames(): Long

    fun getBufferedSegments(): BufferedSegments?

    fun getTotalBytesLoaded(): Long

    /** In bits per second. */
    fun getCurrentBandwidthEstimate(): Double
}
