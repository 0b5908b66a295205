/** Stand-in for a compiled string-concatenation helper (text.Formatter): the three parts joined. */
package text;

public final class Formatter {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
