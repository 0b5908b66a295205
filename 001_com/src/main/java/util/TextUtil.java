/*
 * Stateless helper for fixed-width text.
 */
package util;

/**
 * Fits a text to a column: cut to width, or padded with spaces on the right.
 */
public final class TextUtil {
    /**
     * Null counts as empty; with width 4, "abcdef" becomes "abcd" and "ab" becomes "ab  "; a
     * negative width throws from substring.
     */
    public static String pad(int width, String text) {
        String value = text == null ? "" : text;
        if (value.length() > width) {
            return value.substring(0, width);
        }
        StringBuilder out = new StringBuilder(value);
        while (out.length() < width) {
            out.append(' ');
        }
        return out.toString();
    }
}
