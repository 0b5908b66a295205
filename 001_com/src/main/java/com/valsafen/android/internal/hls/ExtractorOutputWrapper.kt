/*
 * Delegates every ExtractorOutput call to output through Kotlin's by, and overrides only endTracks
 * to record that it ran.
 */
package com.valsafen.android.internal.hls

import androidx.media3.extractor.ExtractorOutput

/**
 * Hands everything on to [output]; at the end of a segment's input it ends the track list, if the
 * extractor has not, so that the downstream output stops waiting for more tracks.
 */
internal class ExtractorOutputWrapper(private val output: ExtractorOutput) : ExtractorOutput by output {
    /**
     * Set by any endTracks call, whether from the extractor or from signalEndOfInput.
     */
    private var tracksEnded = false

    override fun endTracks() {
        tracksEnded = true
        output.endTracks()
    }

    fun signalEndOfInput() {
        // The flag keeps the delegate from getting endTracks twice.
        if (!tracksEnded) endTracks()
    }
}
