/** Stand-in for Compose foundation's scroll helpers (obfuscated as C.d0_2): a(delta) whether a scroll delta is too small to move (under half a pixel). */
package C;

public final class d0_2 {
    private d0_2() {}

    public static boolean a(float delta) { return Math.abs(delta) < 0.5f; }
}
