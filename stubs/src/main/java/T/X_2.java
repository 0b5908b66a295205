/** Stand-in for Material's RadioButton (obfuscated as T.X_2): a(selected, onClick, enabled, colors, composer, changed); a renderer, so it draws nothing. */
package T;

public final class X_2 {
    private X_2() {}

    public static void a(boolean selected, mb.a_2 onClick, boolean enabled, Object colors, X.s composer, int changed) {}
}
