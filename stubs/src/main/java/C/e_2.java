/** Stand-in for a Compose foundation value holder (obfuscated as C.e_2): b its value. */
package C;

public final class e_2 {
    public static final Object b = new Object();

    private e_2() {}
}
