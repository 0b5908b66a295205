/** Stand-in for an obfuscated class (androidx.fragment.app.A0) whose t(int) gives the name of a receiver video / ad state code (1 to 11) as the sender reads it. */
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
}
