/*
 * Extends media3's default metadata decoder factory with one extra MIME type, sending timecode
 * samples to TimecodeDecoder and every other format to the default factory.
 */
package com.valsafen.android.internal.render

import androidx.media3.common.Format
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.extractor.metadata.MetadataDecoder

internal const val TIMECODE_MIME_TYPE = "application/timecode"

class TimecodeDecoderFactory : MetadataDecoderFactory {

    private val defaultFactory = MetadataDecoderFactory.DEFAULT

    override fun supportsFormat(format: Format): Boolean {
        // Both methods test the same MIME type first, so a timecode format accepted here always
        // gets its decoder from the same branch.
        if (format.sampleMimeType == TIMECODE_MIME_TYPE) {
            return true
        }
        return defaultFactory.supportsFormat(format)
    }

    override fun createDecoder(format: Format): MetadataDecoder {
        if (format.sampleMimeType == TIMECODE_MIME_TYPE) {
            return TimecodeDecoder();
        }
        return defaultFactory.createDecoder(format);
    }

}
