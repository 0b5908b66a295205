/** Stand-in for an obfuscated helper class (androidx.fragment.app.A0): t(int) gives the name of a receiver video / ad state code (1 to 11) as the sender reads it; i and h join message parts. */
package androidx.fragment.app;

public final class A0 {
    private static final String[] NAMES = {"IDLE", "STARTED", "LOADING", "BUFFERING", "PLAYING", "PAUSED",
            "STOPPED", "INTERRUPTED", "FINISHED", "NOT_STARTED", "DONE"};

    public static String t(int state) {
        if (state < 1 || state > NAMES.length) {
            throw new IllegalArgumentException("Unknown state " + state);
        }
        return NAMES[state - 1];
    }

    /** A builder holding the three parts, e.g. for a message that goes on. */
    public static StringBuilder i(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** The builder with the text and the end appended, as a string. */
    public static String h(StringBuilder builder, String text, String end) {
        return builder.append(text).append(end).toString();
    }
}
