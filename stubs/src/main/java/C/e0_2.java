/** Stand-in for Compose foundation's DragEvent.DragDelta (obfuscated as C.e0_2): a the delta, an Offset packed as x and y float bits; a(other) adds two deltas. */
package C;

public final class e0_2 {
    public final long a;

    public e0_2(long a) { this.a = a; }

    public e0_2 a(e0_2 other) {
        float x = Float.intBitsToFloat((int) (a >>> 32)) + Float.intBitsToFloat((int) (other.a >>> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) other.a);
        return new e0_2(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL));
    }
}
