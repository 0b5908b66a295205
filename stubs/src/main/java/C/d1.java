/** Stand-in for Compose foundation's ScrollingLogic (obfuscated as C.d1): d the orientation; e(offset) reverses an Offset when the scroll is reversed, i(offset) its component along the orientation. */
package C;

public class d1 {
    public q0_2 d = q0_2.Vertical;
    public boolean reverseDirection;
    public long e(long offset) { return reverseDirection ? offset ^ 0x8000000080000000L : offset; }
    public float i(long offset) { return Float.intBitsToFloat((int) (d == q0_2.Horizontal ? offset >>> 32 : offset)); }
}
