/** Stand-in for Compose's Offset helpers (obfuscated as r0.a_2): f(offset, factor) scales a packed offset, a(axis, value) keeps one axis (1 x, 2 y). */
package r0;

public final class a_2 {
    private a_2() {}

    public static long f(long packed, float factor) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) packed) * factor;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static long a(int axis, long packed) {
        return axis == 1 ? packed & 0xffffffff00000000L : packed & 0xffffffffL;
    }
}
