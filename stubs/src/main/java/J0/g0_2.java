/** Stand-in for Compose UI's Placeable.PlacementScope (obfuscated as J0.g0_2): c0(dp) rounds to pixels, i/n/l place a placeable; a layout, so nothing is placed. */
package J0;

public class g0_2 {
    /**
     * Density is ignored here, so 10.4f rounds to 10 pixels on every screen, unlike Compose's
     * roundToPx.
     */
    public int c0(float dp) { return Math.round(dp); }

    public void i(h0_2 placeable, int x, int y, float z) {}

    public static void n(g0_2 scope, h0_2 placeable, int x, int y) {}

    public static void l(g0_2 scope, h0_2 placeable, long position) {}
}
