/** Stand-in for Material's RadioButton (obfuscated as T.X_2): a(selected, onClick, enabled, colors, composer, changed); c its stroke width; a renderer, so it draws nothing. */
package T;

public final class X_2 {
    /** The radio button's stroke width (dp). */
    public static final float c = 2f;

    private X_2() {}

    public static void a(boolean selected, mb.a_2 onClick, boolean enabled, Object colors, X.s composer, int changed) {}
}
