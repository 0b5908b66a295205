/** Stand-in for a logging SDK's tag helper (logging.LogTags): the log tag for a name, as given. */
package logging;

public final class LogTags {
    public static String tag(String name) {
        return name;
    }
}
