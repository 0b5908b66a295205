/** Stand-in for Compose's Rect (obfuscated as r0.b_2): its edges; e(offset) the rect moved by a packed offset. */
package r0;

public final class b_2 {
    public final float left, top, right, bottom;

    public b_2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** translate(offset): x in the high 32 bits, y in the low ones. */
    public b_2 e(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new b_2(left + x, top + y, right + x, bottom + y);
    }
}
