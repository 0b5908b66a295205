/** Stand-in for Material's ListItem (obfuscated as T.C_2): a(headline, modifier, supporting, trailing, leading, ..., composer, changed, defaults) composes each slot given, in that order. */
package T;

public final class C_2 {
    private C_2() {}

    public static void a(Object headline, l0.n modifier, Object supporting, Object trailing, Object leading,
                         float tonalElevation, float shadowElevation, X.s composer, int changed, int defaults) {
        // Modifier and elevations go unused here, unlike Material's ListItem.
        for (Object slot : new Object[] {leading, headline, supporting, trailing}) {
            if (slot != null) ((mb.n) slot).invoke(composer, 0);
        }
    }
}
