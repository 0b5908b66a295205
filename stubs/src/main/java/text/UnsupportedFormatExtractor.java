/** Stand-in for Media3's UnknownSubtitlesExtractor (invented name text.UnsupportedFormatExtractor): the extractor for a subtitle format that no parser reads. */
package text;

import androidx.media3.common.Format;

import extractor.Extractor;

public final class UnsupportedFormatExtractor implements Extractor {
    public final Format format;

    public UnsupportedFormatExtractor(Format format) {
        this.format = format;
    }
}
