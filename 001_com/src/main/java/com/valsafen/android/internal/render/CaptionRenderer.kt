/*
 * Wraps a media3 TextRenderer that uses the caption decoder factory. It also reports the
 * already-decoded media3 cue format as supported, and leaves every other format to the wrapped
 * renderer.
 */
package com.valsafen.android.internal.render

import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer

class CaptionRenderer(output: TextOutput, outputLooper: Looper) : RendererWrapper(
    TextRenderer(output, outputLooper, CaptionDecoderFactory)
) {
    override fun supportsFormat(format: Format) =
        when (format.sampleMimeType) {
            MimeTypes.APPLICATION_MEDIA3_CUES -> RendererCapabilities.create(1, 0, 0, 0)
            else -> super.supportsFormat(format)
        }
}
