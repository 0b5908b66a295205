/** Stand-in for Compose foundation's box placement (obfuscated as G.n_2): b(scope, placeable, measurable, direction, width, height, alignment) places a child; a layout, so nothing is placed. */
package G;

public final class n_2 {
    private n_2() {}

    public static void b(J0.g0_2 scope, androidx.compose.ui.layout.Placeable placeable, J0.Q measurable, androidx.compose.ui.unit.LayoutDirection direction, int width, int height, Object alignment) {}
}
