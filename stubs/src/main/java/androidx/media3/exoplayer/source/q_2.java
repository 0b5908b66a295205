/** Stand-in for Media3's DefaultMediaSourceFactory (obfuscated as androidx.media3.exoplayer.source.q_2): c is its subtitle parser factory. */
package androidx.media3.exoplayer.source;

import subtitles.ParserFactory;

public final class q_2 {
    public final ParserFactory c;

    public q_2(ParserFactory c) {
        this.c = c;
    }
}
