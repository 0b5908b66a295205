/** Stand-in for Compose foundation's scroll helper (obfuscated as C.d0_2): a(value) tells whether a scroll amount is zero. */
package C;

public final class d0_2 {
    private d0_2() {}

    public static boolean a(float value) { return value == 0f; }
}
