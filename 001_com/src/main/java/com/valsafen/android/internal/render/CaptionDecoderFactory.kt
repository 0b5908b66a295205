package com.valsafen.android.internal.render

import N2.f_2
import androidx.media3.common.MimeTypes
import androidx.media3.common.o
import p3.g

/**
 * Handles only CEA-608, including when it is carried in MP4, and CEA-708 captions.
 */
object CaptionDecoderFactory : f_2 {
    override fun supportsFormat(format: o): Boolean {
        val sampleMimeType = format.n
        return when (sampleMimeType) {
            // This must list the same MIME types that createDecoder accepts, otherwise a format
            // reported as supported would throw there.
            MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_MP4CEA608, MimeTypes.APPLICATION_CEA708 -> true
            else -> false
        }
    }

    override fun createDecoder(format: o): g {
        val sampleMimeType = format.n
        val accessibilityChannel = format.K
        return when (sampleMimeType) {
            MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_MP4CEA608 -> q3.c(
                sampleMimeType,
                accessibilityChannel
            )

            // Unlike the 608 decoder, the 708 decoder does not take the MIME type. It takes the
            // format's q field instead.
            MimeTypes.APPLICATION_CEA708 -> q3.f_2(accessibilityChannel, format.q)
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $sampleMimeType")
        }
    }
}
