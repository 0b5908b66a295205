/** Stand-in for Kotlin's string-template helper (obfuscated as B.H0): e(end, prefix, value) is prefix + value + end. */
package B;

public final class H0 {
    private H0() {}

    public static String e(char end, String prefix, String value) {
        return prefix + value + end;
    }
}
