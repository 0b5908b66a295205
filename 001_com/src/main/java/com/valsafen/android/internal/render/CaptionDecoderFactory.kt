/*
 * Supplies media3's text renderer with closed-caption decoders. It accepts only CEA-608 (raw or
 * MP4-carried) and CEA-708 MIME types, and builds the matching decoder for the format's
 * accessibility channel.
 */
package com.valsafen.android.internal.render

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.text.SubtitleDecoderFactory
import androidx.media3.extractor.text.SubtitleDecoder
import androidx.media3.extractor.text.cea.Cea608Decoder
import androidx.media3.extractor.text.cea.Cea708Decoder

object CaptionDecoderFactory : SubtitleDecoderFactory {
    override fun supportsFormat(format: Format): Boolean {
        val sampleMimeType = format.sampleMimeType
        return when (sampleMimeType) {
            // Must list the same types as createDecoder, because any type accepted here but
            // missing there reaches the throwing branch.
            MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_MP4CEA608, MimeTypes.APPLICATION_CEA708 -> true
            else -> false
        }
    }

    override fun createDecoder(format: Format): SubtitleDecoder {
        val sampleMimeType = format.sampleMimeType
        val accessibilityChannel = format.accessibilityChannel
        return when (sampleMimeType) {
            // Both 608 MIME types share one decoder class, and the MIME type is passed through so
            // the decoder can tell raw input from MP4-carried input.
            MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_MP4CEA608 -> Cea608Decoder(
                sampleMimeType,
                accessibilityChannel,
                Cea608Decoder.MIN_DATA_CHANNEL_TIMEOUT_MS
            )

            // Unlike the 608 decoder, the 708 decoder does not take the MIME type. It takes the
            // format's initialization data instead.
            MimeTypes.APPLICATION_CEA708 -> Cea708Decoder(accessibilityChannel, format.initializationData)
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $sampleMimeType")
        }
    }
}
