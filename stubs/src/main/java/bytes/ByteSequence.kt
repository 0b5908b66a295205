/** Stand-in for Okio's ByteString (invented name bytes.ByteSequence): an immutable byte sequence. */
package bytes

class ByteSequence(private val data: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteSequence && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    /**
     * Always text here; Okio gives hex for bytes that are not text.
     */
    override fun toString(): String = "[text=${data.decodeToString()}]"
}
