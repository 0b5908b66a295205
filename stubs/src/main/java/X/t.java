/** Stand-in for Compose's composition-local access (obfuscated as X.t): A(composer, local) reads the local's current value. */
package X;

public final class t {
    private t() {}

    public static Object A(p0_2 composer, Object local) { return composer.locals.get(local); }
}
