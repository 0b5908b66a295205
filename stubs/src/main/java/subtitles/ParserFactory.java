/** Stand-in for Media3's SubtitleParser.Factory (invented name subtitles.ParserFactory): the real factory interface under this name. */
package subtitles;

import androidx.media3.extractor.text.SubtitleParser;

public interface ParserFactory extends SubtitleParser.Factory {
}
