package com.valsafen.android.internal.extractor.subtitle

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SniffFailure
import androidx.media3.extractor.TrackOutput
import com.google.common.collect.ImmutableList

class UnknownFormatSubtitleExtractor(private val format: Format) : Extractor {
    override fun init(output: ExtractorOutput) {
        // Track type 3 is a text track
        val h: TrackOutput = output.track(0, C.TRACK_TYPE_TEXT)
        // Unseekable, with an unset duration
        output.seekMap(SeekMap.Unseekable(C.TIME_UNSET))
        output.endTracks()

        // The track format must be set after the track is created; its codecs are the source
        // format's sample MIME type.
        h.format(format.buildUpon().setSampleMimeType("text/x-unknown").setCodecs(format.sampleMimeType).build())
    }

    override fun sniff(input: ExtractorInput): Boolean {
       // Any input is accepted as an unknown text format.
       return true
    }

    override fun getSniffFailureDetails(): ImmutableList<SniffFailure> {
        return ImmutableList.of()
    }

    override fun getUnderlyingImplementation(): Extractor {
        return this
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        // Discards as much as possible in one call; the content itself is never parsed.
        val skipSize = input.skip(Int.MAX_VALUE)
        // -1 ends the input, 0 continues reading
        return if (skipSize == -1) -1 else 0
    }

    override fun seek(position: Long, timeUs: Long) {}

    override fun release() {}
}
