/** Stand-in for Compose's EnterTransition/ExitTransition holder (obfuscated as y.P_2): b, the transition that does nothing. */
package y;

public final class P_2 {
    public static final Object b = new Object();

    private P_2() {}
}
