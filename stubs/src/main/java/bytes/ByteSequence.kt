/** Stand-in for Okio's ByteString (invented name bytes.ByteSequence): an immutable byte sequence. */
package bytes

class ByteSequence(private val data: ByteArray) {
    val size: Int get() = data.size

    fun toByteArray(): ByteArray = data.copyOf()

    fun utf8(): String = data.decodeToString()

    override fun equals(other: Any?): Boolean = other is ByteSequence && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = "[text=${utf8()}]"
}
