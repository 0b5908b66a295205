/** Stand-in for Compose's Density (obfuscated as g1.c_2). */
package g1;

public interface c_2 extends androidx.compose.ui.unit.Density {
    /** Dp.toPx */
    default float S(float dp) { return dp * getDensity(); }
}
