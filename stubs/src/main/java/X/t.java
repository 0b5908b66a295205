/** Stand-in for Compose's Updater, changed-flag and composition-local helpers (obfuscated as X.t): F sets a node property, w the composite key hash, B the reuse check; H is updateChangedFlags; A(composer, local) reads a local's current value. The stand-in composer builds no nodes, so the setters are applied to none. */
package X;

public final class t {
    private t() {}

    public static void F(Object composer, Object value, Object setter) {}

    public static void w(Object composer, int hash, Object setter) {}

    public static void B(Object composer, Object setter) {}

    /** updateChangedFlags: the stand-in composer reports every input as changed, so the flags pass through. */
    public static int H(int flags) { return flags; }

    public static Object A(p0_2 composer, Object local) { return composer.locals.get(local); }
}
