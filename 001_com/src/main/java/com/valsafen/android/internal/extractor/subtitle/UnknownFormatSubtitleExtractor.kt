package com.valsafen.android.internal.extractor.subtitle

import H9.M_2
import H9.j0_2
import S2.H
import S2.n
import S2.p
import S2.s
import S2.z_2
import androidx.media3.common.K_2
import androidx.media3.common.o

class UnknownFormatSubtitleExtractor(private val format: o) : n {
    override fun init(output: p) {
        // Track type 3 is a text track
        val h: H = output.track(0, 3)
        // Unseekable, with an unset duration
        output.seekMap(s(-9223372036854775807L))
        output.endTracks()

        // The track format must be set after the track is created; the label in j is copied from
        // the source format.
        h.format(o(format.a().apply {
            m = K_2.q("text/x-unknown")
            j = format.n
        }))
    }

    override fun sniff(input: S2.o): Boolean {
       // Any input is accepted as an unknown text format.
       return true
    }

    override fun getSniffFailureDetails(): List<M_2<*>> {
        return j0_2.e
    }

    override fun getUnderlyingImplementation(): n {
        return this
    }

    override fun read(input: S2.o, seekPosition: z_2): Int {
        // Discards as much as possible in one call; the content itself is never parsed.
        val skipSize = input.m(Int.MAX_VALUE)
        // -1 ends the input, 0 continues reading
        return if (skipSize == -1) -1 else 0
    }

    override fun seek(position: Long, timeUs: Long) {}

    override fun release() {}
}
