/** Stand-in for a compiled string-concatenation helper (util.Strings): the prefix followed by the number. */
package util;

public final class Strings {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
