/** Stand-in for Media3's ParsableByteArray (obfuscated as media.BitReader, final in Media3): bytes read from a position. */
package media;

public final class BitReader {
    private final byte[] data;
    private int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /**
     * Skips without a bounds check, unlike Media3, which rejects positions past the limit.
     */
    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
