package com.valsafen.android.internal.render

import N2.g
import N2.h
import android.os.Looper
import androidx.media3.common.MimeTypes
import androidx.media3.common.o
import app.player.events.n0

class CaptionRenderer(output: g, outputLooper: Looper) : RendererWrapper(
    h(output, outputLooper, CaptionDecoderFactory)
) {
    override fun supportsFormat(format: o) =
        when (format.n) {
            // Media3 cue samples are reported with capability 1, which differs from the wrapped
            // renderer's own answer.
            MimeTypes.APPLICATION_MEDIA3_CUES -> n0.c(1, 0, 0, 0)
            else -> super.supportsFormat(format)
        }
}
