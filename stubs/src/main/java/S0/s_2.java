/** Stand-in for Compose UI's KeyEventType (obfuscated as S0.s_2): c the key-down type. */
package S0;

public final class s_2 {
    public static final Object c = new Object();

    private s_2() {}
}
