/*
 * Wraps each cue sample of a text track as metadata. The factory accepts only Media3 cue formats
 * and creates one decoder per format. Each decode copies the sample, decodes it into timed cues
 * and tags them with that format's track id, so receivers can tell the tracks apart.
 */
package com.valsafen.android.internal.text

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.SimpleMetadataDecoder
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.text.CueDecoder
import androidx.media3.extractor.text.CuesWithTiming
import java.nio.ByteBuffer

/**
 * Decodes the cue samples of a text track (Media3 parses subtitles into them while extracting) to
 * metadata, so that the text track's cues reach the player through its metadata output.
 */
class TextMetadataDecoder(private val format: Format) : SimpleMetadataDecoder() {
    private val cueDecoder = CueDecoder()

    override fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata {
        // Copies exactly the unread bytes, which moves the buffer to its end.
        val bytes = ByteArray(buffer.remaining()).also(buffer::get)
        // The sample's own timestamp becomes the cues' start time.
        return Metadata(TextCuesEntry(format.id, cueDecoder.decode(inputBuffer.timeUs, bytes, 0, bytes.size)))
    }

    /** The cues of one sample of the text track with the id [trackId]. */
    class TextCuesEntry(val trackId: String?, val cues: CuesWithTiming) : Metadata.Entry

    object Factory : MetadataDecoderFactory {
        override fun supportsFormat(format: Format): Boolean = format.sampleMimeType == MimeTypes.APPLICATION_MEDIA3_CUES

        override fun createDecoder(format: Format): MetadataDecoder = TextMetadataDecoder(format)
    }
}
