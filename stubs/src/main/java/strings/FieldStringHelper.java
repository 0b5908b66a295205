/** Stand-in for a compiled string-concatenation helper (invented package strings): the five parts joined. */
package strings;

public final class FieldStringHelper {
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
