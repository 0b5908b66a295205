/** Stand-in for Compose's Dp comparison (obfuscated as g1.f_2): a(dp, other) compares two dp values. */
package g1;

public final class f_2 {
    /** The value (dp). */
    public float a;

    private f_2() {}

    public static int a(float dp, float other) {
        return Float.compare(dp, other);
    }
}
