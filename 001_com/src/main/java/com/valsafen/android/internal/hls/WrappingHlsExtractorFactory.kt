/*
 * Builds the HLS chunk extractors for the content player, and every extractor it returns is
 * wrapped in HlsExtractorWrapper. A text segment whose first bytes are not a WebVTT header line
 * gets the sniffing subtitle extractor if that extractor recognises the data, and the
 * unknown-format one if it does not. Either one is bundled with the segment format and the
 * timestamp adjuster. Every other segment, WebVTT text included, goes to Media3's default factory,
 * which is also handed each setting given here. The sniffing input's peek position is put back at
 * the segment start around each look, so the chosen extractor reads from byte zero.
 */
package com.valsafen.android.internal.hls

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.BundledHlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParserUtil
import com.valsafen.android.internal.extractor.subtitle.SniffingSubtitleExtractor
import com.valsafen.android.internal.extractor.subtitle.UnknownFormatSubtitleExtractor

/**
 * The content player's HLS extractors: Media3's, each wrapped in [HlsExtractorWrapper]; a subtitle
 * segment that is not WebVTT is sniffed for TTML or SubRip, and kept as unknown text otherwise.
 */
internal class WrappingHlsExtractorFactory : HlsExtractorFactory {
    /**
     * Subtitle parsing during extraction starts switched on, and only
     * experimentalParseSubtitlesDuringExtraction can change it later.
     */
    private val defaultFactory = DefaultHlsExtractorFactory().experimentalParseSubtitlesDuringExtraction(true)
    /**
     * A copy is kept here because the sniffing extractor is built outside the default factory and
     * needs a parser factory too. It is Media3's default parser factory until the media source
     * sets another.
     */
    private var subtitleParserFactory: SubtitleParser.Factory = DefaultSubtitleParserFactory()

    // The media source's settings go to Media3's factory too.
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): HlsExtractorFactory = apply {
        this.subtitleParserFactory = subtitleParserFactory
        defaultFactory.setSubtitleParserFactory(subtitleParserFactory)
    }

    /**
     * Only the default factory receives this flag, so the sniffing branch in createExtractor does
     * not read it.
     */
    override fun experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction: Boolean): HlsExtractorFactory = apply {
        defaultFactory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction)
    }

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies: Int): HlsExtractorFactory =
        apply { defaultFactory.experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies) }

    /**
     * Media3's factory alone decides the text output format, whichever branch built the extractor.
     */
    override fun getOutputTextFormat(sourceFormat: Format): Format = defaultFactory.getOutputTextFormat(sourceFormat)

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId,
    ): HlsMediaChunkExtractor {
        // A null sample MIME type is not text, so such a segment takes the default path. A text
        // segment whose bytes begin with a WebVTT header line also goes the default way, and any
        // other text segment takes this branch.
        if (MimeTypes.isText(format.sampleMimeType) && !startsWithWebvttHeader(sniffingExtractorInput)) {
            val sniffing = SniffingSubtitleExtractor(format, subtitleParserFactory)
            // sniff peeks from the current peek position, so that position is set to the segment
            // start first.
            sniffingExtractorInput.resetPeekPosition()
            // Sniffing only peeks and consumes nothing, so the fallback extractor still sees the
            // whole segment when sniffing fails.
            val extractor = if (sniffing.sniff(sniffingExtractorInput)) sniffing else UnknownFormatSubtitleExtractor(format)
            // Without this reset the chosen extractor's peeks would begin after the bytes that
            // sniffing looked at.
            sniffingExtractorInput.resetPeekPosition()
            return HlsExtractorWrapper(BundledHlsMediaChunkExtractor(extractor, format, timestampAdjuster))
        }
        // Video, audio and WebVTT segments keep Media3's own choice of extractor, still wrapped so
        // that both paths return the same type.
        return HlsExtractorWrapper(
            defaultFactory.createExtractor(
                uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId,
            ),
        )
    }

    /**
     * Peeks at most 64 bytes and asks WebvttParserUtil whether they form a WebVTT header line. The
     * peek position is left at the start on every return path.
     */
    private fun startsWithWebvttHeader(input: ExtractorInput): Boolean {
        val header = ParsableByteArray(WEBVTT_HEADER_PEEK)
        input.resetPeekPosition()
        val read = input.peek(header.data, 0, WEBVTT_HEADER_PEEK)
        input.resetPeekPosition()
        // An empty segment, where peek reads nothing or reports end of input, counts as no header,
        // so it goes to the sniffing branch.
        if (read <= 0) return false
        // Parsing stops at the bytes actually read. For example, a 20-byte segment is checked on
        // 20 bytes and not on the 44 unfilled bytes after them.
        header.setLimit(read)
        return WebvttParserUtil.isWebvttHeaderLine(header)
    }

    private companion object {
        const val WEBVTT_HEADER_PEEK = 64
    }
}
