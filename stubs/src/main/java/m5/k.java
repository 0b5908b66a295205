/** Stand-in for an obfuscated colour table (m5.k): f, a packed colour value (opaque white). */
package m5;

public final class k {
    public static final long f = 0xFFFFFFFFL << 32;

    private k() {}
}
