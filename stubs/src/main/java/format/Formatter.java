/** Stand-in for a compiled string-building helper (invented package format): the builder with the text and a closing character appended. */
package format;

public final class Formatter {
    public static String append(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
