/** Stand-in for Media3's Id3Decoder (invented package id3): decodes one ID3 tag through the real androidx.media3.extractor.metadata.id3.Id3Decoder. */
package id3

import androidx.media3.common.I_2
import androidx.media3.extractor.metadata.id3.Id3Decoder

class TagDecoder(@JvmField val adapter: Any?) {
    fun decode(size: Int, data: ByteArray): I_2? {
        // adapter is never used: the real Id3Decoder is always built with its no-argument
        // constructor, which keeps every frame.
        val metadata = Id3Decoder().decode(data, size) ?: return null
        return I_2(Array(metadata.length()) { metadata.get(it) })
    }
}
