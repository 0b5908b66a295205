package com.valsafen.android.internal.extractor.subtitle

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SniffFailure
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParserUtil
import com.google.common.collect.ImmutableList

/**
 * An extractor that sniffs WebVTT, TTML or SubRip subtitles and delegates to a matching
 * subtitle extractor.
 */
class SniffingSubtitleExtractor(
    private val format: Format,
    private val subtitleParserFactory: SubtitleParser.Factory
) : Extractor {

    // The resolved extractor, once sniffing has matched a subtitle format.
    private var extractor: Extractor? = null

    // Output passed to init before the extractor was resolved.
    private var output: ExtractorOutput? = null

    /**
     * Sniffing looks only at the first 16384 bytes; content past that is never examined when
     * picking a format.
     */
    private val buffer = ParsableByteArray(ByteArray(INITIAL_SNIFF_BUFFER_SIZE), 0)

    override fun init(output: ExtractorOutput) {
        val extractor = this.extractor
        if (extractor != null) {
            extractor.init(output)
        } else {
            // Kept until sniffing resolves an extractor, which is then initialised with it.
            this.output = output
        }
    }

    override fun sniff(input: ExtractorInput): Boolean {
        return resolveExtractor(input) != null
    }

    override fun getSniffFailureDetails(): ImmutableList<SniffFailure> {
        return ImmutableList.of()
    }

    override fun getUnderlyingImplementation(): Extractor {
        return this
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        // Throws if no format matched, so read must only follow a successful sniff.
        val extractor = checkNotNull(resolveExtractor(input))

        return extractor.read(input, seekPosition)
    }

    override fun seek(position: Long, timeUs: Long) {
        val extractor = extractor
        // Seeking before a format has been resolved throws.
        checkNotNull(extractor)
        extractor.seek(position, timeUs)
    }

    override fun release() {
        extractor?.release()
        extractor = null
        output = null
    }

    /**
     * Attempts to resolve [extractor] to a specific implementation. If successful, calls
     * [Extractor.init] on the underlying implementation with the `output` specified by the last
     * call to [init].
     *
     * @param input The [ExtractorInput] from which data
     * should be read.
     * @return The resolved extractor, or null if no subtitle format matched.
     */
    private fun resolveExtractor(input: ExtractorInput): Extractor? {
        // Once resolved, the extractor is reused and the input is not peeked again.
        var subtitleExtractor = extractor
        if (subtitleExtractor != null) {
            return subtitleExtractor
        }
        buffer.setPosition(0)
        // Reads with the input's peek position, so bytes are not consumed and the delegate can
        // read them from the start.
        val bytesRead = input.peek(buffer.data, 0, buffer.data.size)
        buffer.setLimit(if (bytesRead == C.RESULT_END_OF_INPUT) 0 else bytesRead)

        // Empty input matches no format.
        if (buffer.bytesLeft() == 0) {
            return null
        }

        var offset = buffer.position

        // Unknown MIME type: match on file content
        var inputFormat = format.buildUpon()
        inputFormat.setSampleMimeType("text/vtt")
        var castFormat = inputFormat.build()
        // Each format check rewinds to the same start offset, because a check advances the buffer
        // position.
        buffer.setPosition(offset)
        if (subtitleParserFactory.supportsFormat(castFormat)
            && WebvttParserUtil.isWebvttHeaderLine(buffer)
        ) {
            subtitleExtractor =
                SubtitleExtractor(subtitleParserFactory.create(castFormat), castFormat)
        } else {
            inputFormat = format.buildUpon()
            inputFormat.setSampleMimeType("application/ttml+xml")
            castFormat = inputFormat.build()
            buffer.setPosition(offset)
            if (subtitleParserFactory.supportsFormat(castFormat)
                && isTtml(buffer)
            ) {
                subtitleExtractor =
                    SubtitleExtractor(subtitleParserFactory.create(castFormat), castFormat)
            } else {
                // SubRip is the fallback: it is chosen whenever supported, without checking the
                // content.
                inputFormat = format.buildUpon()
                inputFormat.setSampleMimeType("application/x-subrip")
                castFormat = inputFormat.build()
                buffer.setPosition(offset)
                if (subtitleParserFactory.supportsFormat(castFormat)) {
                    subtitleExtractor =
                        SubtitleExtractor(subtitleParserFactory.create(castFormat), castFormat)
                }
            }
        }
        if (subtitleExtractor != null) {
            extractor = subtitleExtractor
            // An output given before resolution is handed over once and then cleared so it is not
            // initialised twice.
            val localOutput = output
            if (localOutput != null) {
                subtitleExtractor.init(localOutput)
                output = null
            }
        }
        return subtitleExtractor
    }

    companion object {
        /**
         * Bytes peeked from the input when sniffing.
         */
        private const val INITIAL_SNIFF_BUFFER_SIZE = 16384
    }
}
