/*
 * Turns one timecode sample's payload into a one-entry Metadata holding its frame count, or into
 * null when fewer than four bytes remain.
 */
package com.valsafen.android.internal.render

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.SimpleMetadataDecoder
import com.valsafen.android.internal.text.TimecodeEntry
import java.nio.ByteBuffer

/** Decodes a timecode sample, a big-endian unsigned frame count of 4 (or 8) bytes, to a [TimecodeEntry]. */
class TimecodeDecoder : SimpleMetadataDecoder() {
    override fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata? = when {
        buffer.remaining() >= 8 -> Metadata(TimecodeEntry(buffer.getLong()))
        // With four to seven bytes, the mask keeps the int unsigned, so FF FF FF FF reads as
        // 4294967295, not -1.
        buffer.remaining() >= 4 -> Metadata(TimecodeEntry(buffer.getInt().toLong() and 0xFFFFFFFFL))
        else -> null
    }
}
