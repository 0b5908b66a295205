package com.valsafen.android.internal.hls

import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput

/**
 * A wrapper for an HLS chunk extractor that forwards EOS signals to the extractor output.
 */
internal class HlsExtractorWrapper(
    private val extractor: HlsMediaChunkExtractor,
) : HlsMediaChunkExtractor {

    /**
     * The extractor output wrapper that will forward the EOS signal
     * to the extractor downstream of the wrapper.
     */
    private var extractorOutput: ExtractorOutputWrapper? = null

    /**
     * The wrapped output is stored before the inner extractor is initialised with it, so a read
     * that reports end of input can always reach it.
     */
    override fun init(extractorOutput: ExtractorOutput) {
        extractorOutput
            .let(::ExtractorOutputWrapper)
            .also { this.extractorOutput = it }
            .let(extractor::init)
    }

    override fun read(extractorInput: ExtractorInput): Boolean {
        val result = extractor.read(extractorInput)
        // A false result from the inner extractor means end of input; the wrapper signals it
        // downstream once per such read.
        if (!result) {
            // EOS has been reached, so forward this EOS signal.
            extractorOutput?.signalEndOfInput()
        }
        return result
    }

    /**
     * The recreated extractor is wrapped again so the end-of-input forwarding survives recreation.
     */
    override fun recreate(): HlsMediaChunkExtractor =
        extractor.recreate()
            .let(::HlsExtractorWrapper)

    override fun isPackedAudioExtractor(): Boolean =
        extractor.isPackedAudioExtractor

    override fun isReusable(): Boolean =
        extractor.isReusable

    override fun onTruncatedSegmentParsed() {
        extractor.onTruncatedSegmentParsed()
    }

}
