/** Stand-in for a Compose foundation value holder (obfuscated as C.b_2): c its value. */
package C;

public final class b_2 {
    public static final Object c = new Object();

    private b_2() {}
}
