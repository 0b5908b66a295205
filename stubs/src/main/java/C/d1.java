/** Stand-in for Compose foundation's ScrollingLogic (obfuscated as C.d1): d the orientation; e(offset) reverses an Offset when the scroll is reversed, i(offset) its component along the orientation; d(value) the value, not reversed; h(value) the value as an offset along the orientation; g(offset) the offset's part along it; k the current scroll scope; c(scope, offset, source) scrolls, all consumed (nothing is laid out). */
package C;

public class d1 {
    public q0_2 d = q0_2.Vertical;
    public boolean reverseDirection;
    public long e(long offset) { return reverseDirection ? offset ^ 0x8000000080000000L : offset; }
    public float i(long offset) { return Float.intBitsToFloat((int) (d == q0_2.Horizontal ? offset >>> 32 : offset)); }
    public Object k;
    public float d(float value) { return value; }
    public long h(float value) { return d == q0_2.Horizontal ? ((long) Float.floatToRawIntBits(value) << 32) : (Float.floatToRawIntBits(value) & 0xffffffffL); }
    public float g(long offset) { return Float.intBitsToFloat((int) (d == q0_2.Horizontal ? offset >> 32 : offset)); }
    public long c(Object scope, long offset, int source) { return offset; }
}
