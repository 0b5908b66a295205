/** Stand-in for Compose UI's Key (obfuscated as S0.g_2): c the Enter key. */
package S0;

public final class g_2 {
    public static final Object c = new Object();

    private g_2() {}
}
