/** Stand-in for Compose's IntSize helpers (obfuscated as g1.k_2): a(size, other) whether two packed sizes are equal. */
package g1;

public final class k_2 {
    private k_2() {}

    public static boolean a(long size, long other) {
        return size == other;
    }
}
