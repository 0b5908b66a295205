package com.valsafen.android.internal.render

import J2.a_2
import androidx.media3.common.o

private const val TIMECODE_MIME_TYPE = "application/timecode"

/**
 * Adds support for the timecode MIME type and hands every other format to the default factory.
 */
class TimecodeDecoderFactory : a_2 {

    private val defaultFactory = a_2.A

    override fun supportsFormat(format: o): Boolean {
        // The timecode type is checked first, so the default factory never sees it.
        if (format.n == TIMECODE_MIME_TYPE) {
            return true
        }
        return defaultFactory.supportsFormat(format)
    }

    override fun createDecoder(format: o): b3.a_2 {
        if (format.n == TIMECODE_MIME_TYPE) {
            return TimecodeDecoder();
        }
        return defaultFactory.createDecoder(format);
    }

}
