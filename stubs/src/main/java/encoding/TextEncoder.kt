/** Stand-in for Okio's ByteString.encodeUtf8 (invented name encoding.TextEncoder), handed on to kotlin.text. */
package encoding

import bytes.ByteSequence

object TextEncoder {
    @JvmStatic
    fun encode(text: String): ByteSequence = ByteSequence(text.encodeToByteArray())
}
