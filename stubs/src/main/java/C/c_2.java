/** Stand-in for a Compose foundation value holder (obfuscated as C.c_2): a its value. */
package C;

public final class c_2 {
    public static final Object a = new Object();

    private c_2() {}
}
