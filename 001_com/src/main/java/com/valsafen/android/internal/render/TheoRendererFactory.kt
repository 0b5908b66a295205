/*
 * Replaces the default text and metadata renderers of media3's DefaultRenderersFactory. Text gets
 * a single caption renderer. Metadata gets three TextAsMetadataRenderer instances, one each for
 * track types 3, 10001 and 10002, followed by five metadata renderers with timecode support.
 */
package com.valsafen.android.internal.render

import android.content.Context
import android.os.Looper
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import com.valsafen.android.internal.text.TextMetadataDecoder

class TheoRendererFactory(
    context: Context,
    private val outputMetadataEarly: Boolean = false
) : DefaultRenderersFactory(context) {
    /**
     * super is not called, so the default text renderer is left out and only the caption
     * renderer's formats reach text rendering.
     */
    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        out.add(CaptionRenderer(output, outputLooper))
    }

    override fun buildMetadataRenderers(
        context: Context,
        output: MetadataOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        // Each instance accepts only formats whose text track type equals its own, so a text track
        // is taken by at most one of these three.
        out += TextAsMetadataRenderer(
            output,
            outputLooper,
            TextMetadataDecoder.Factory,
            3
        )

        out += TextAsMetadataRenderer(
            output,
            outputLooper,
            TextMetadataDecoder.Factory,
            10001
        )
        out += TextAsMetadataRenderer(
            output,
            outputLooper,
            TextMetadataDecoder.Factory,
            10002
        )

        // A fixed number of timecode metadata renderers.
        val metadataRendererEnableMayRenderStartOfStream = outputMetadataEarly
        // Several identical renderers let several metadata tracks play at once, because a media3
        // renderer handles one track at a time.
        for (i in 0 until 5) {
            out += MetadataRenderer(
                output,
                outputLooper,
                TimecodeDecoderFactory(),
                metadataRendererEnableMayRenderStartOfStream
            )
        }
    }
}
