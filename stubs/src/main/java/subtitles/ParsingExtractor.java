/** Stand-in for Media3's SubtitleExtractor (invented name subtitles.ParsingExtractor): extracts subtitles with the given parser. */
package subtitles;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

import extractor.Extractor;

public final class ParsingExtractor implements Extractor {
    public final SubtitleParser parser;
    public final Format format;

    public ParsingExtractor(SubtitleParser parser, Format format) {
        this.parser = parser;
        this.format = format;
    }
}
