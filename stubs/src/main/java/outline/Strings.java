/** Stand-in for a compiled string-building helper (invented package outline): the prefix followed by the number, and a builder started with a text. */
package outline;

public final class Strings {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
