/** Stand-in for Compose foundation's inline-class helpers (obfuscated as F.a_2): c(message) throws an IllegalStateException. */
package F;

public final class a_2 {
    private a_2() {}

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
