/** Stand-in for Media3's ParsableByteArray (invented package bytes): reads big-endian and synchsafe integers from a byte array. */
package bytes

class BitReader(size: Int) {
    @JvmField
    var data = ByteArray(size)

    private var position = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    fun skipBytes(count: Int) {
        position += count
    }

    private fun next(): Int = data[position++].toInt() and 0xFF

    /**
     * Unsigned here; Media3's readInt24 sign-extends the top byte.
     */
    fun readInt24(): Int = (next() shl 16) or (next() shl 8) or next()

    fun readSyncSafeInt(): Int = (next() shl 21) or (next() shl 14) or (next() shl 7) or next()
}
