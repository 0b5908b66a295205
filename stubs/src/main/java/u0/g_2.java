/** Stand-in for Compose's Stroke draw style (obfuscated as u0.g_2): width, miter, cap, join, defaults. */
package u0;

public class g_2 {
    public final float width;

    /**
     * Drops miter, cap and join, which Compose's Stroke keeps.
     */
    public g_2(float width, float miter, int cap, int join, int defaults) { this.width = width; }
}
