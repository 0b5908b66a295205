package com.valsafen.android.internal.extractor.subtitle

import H9.M_2
import H9.j0_2
import S2.n
import S2.p
import S2.z_2
import androidx.media3.common.K_2
import androidx.media3.common.o
import p3.j
import p3.l_2
import r2.t
import y3.i_2

/**
 * An extractor that sniffs WebVTT, TTML or SubRip subtitles and delegates to a matching
 * subtitle extractor.
 */
class SniffingSubtitleExtractor(
    private val format: o,
    private val subtitleParserFactory: l_2
) : n {

    // The resolved extractor, once sniffing has matched a subtitle format.
    private var extractor: n? = null

    // Output passed to init before the extractor was resolved.
    private var output: p? = null

    /**
     * Sniffing looks only at the first 16384 bytes; content past that is never examined when
     * picking a format.
     */
    private val buffer = t(ByteArray(INITIAL_SNIFF_BUFFER_SIZE), 0)

    override fun init(output: p) {
        val extractor = this.extractor
        if (extractor != null) {
            extractor.init(output)
        } else {
            // Kept until sniffing resolves an extractor, which is then initialised with it.
            this.output = output
        }
    }

    override fun sniff(input: S2.o): Boolean {
        return resolveExtractor(input) != null
    }

    override fun getSniffFailureDetails(): List<M_2<*>> {
        return j0_2.e
    }

    override fun getUnderlyingImplementation(): n {
        return this
    }

    override fun read(input: S2.o, seekPosition: z_2): Int {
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
     * [n.init] on the underlying implementation with the `output` specified by the last
     * call to [init].
     *
     * @param input The [S2.o] from which data
     * should be read.
     * @return The resolved extractor, or null if no subtitle format matched.
     */
    private fun resolveExtractor(input: S2.o): n? {
        // Once resolved, the extractor is reused and the input is not peeked again.
        var subtitleExtractor = extractor
        if (subtitleExtractor != null) {
            return subtitleExtractor
        }
        buffer.G(0)
        // Reads with the input's peek position, so bytes are not consumed and the delegate can
        // read them from the start.
        val bytesRead = input.l(0, buffer.a, buffer.a.size)
        buffer.I(bytesRead)

        // Empty input matches no format.
        if (buffer.a() == 0) {
            return null
        }

        var offset = buffer.c

        // Unknown MIME type: match on file content
        var inputFormat = format.a()
        inputFormat.m = K_2.q("text/vtt")
        var castFormat = o(inputFormat)
        // Each format check rewinds to the same start offset, because a check advances the buffer
        // position.
        buffer.G(offset)
        if (subtitleParserFactory.supportsFormat(castFormat)
            && i_2.a(buffer)
        ) {
            subtitleExtractor =
                j(subtitleParserFactory.j(castFormat), castFormat)
        } else {
            inputFormat = format.a()
            inputFormat.m = K_2.q("application/ttml+xml")
            castFormat = o(inputFormat)
            buffer.G(offset)
            if (subtitleParserFactory.supportsFormat(castFormat)
                && isTtml(buffer)
            ) {
                subtitleExtractor =
                    j(subtitleParserFactory.j(castFormat), castFormat)
            } else {
                // SubRip is the fallback: it is chosen whenever supported, without checking the
                // content.
                inputFormat = format.a()
                inputFormat.m = K_2.q("application/x-subrip")
                castFormat = o(inputFormat)
                buffer.G(offset)
                if (subtitleParserFactory.supportsFormat(castFormat)) {
                    subtitleExtractor =
                        j(subtitleParserFactory.j(castFormat), castFormat)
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
