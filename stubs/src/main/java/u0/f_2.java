/** Stand-in for Compose's Fill draw style (obfuscated as u0.f_2): b the fill. */
package u0;

public final class f_2 {
    public static final Object b = new Object();

    private f_2() {}
}
