/** Stand-in for an obfuscated logger (ce.a_2): c its tag; D(tag, format, args) logs the format with each {} replaced by the next argument. */
package ce;

public class a_2 {
    public Object c;

    public static void D(String tag, String format, Object[] args) {
        StringBuilder message = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", start);
            if (at < 0) break;
            message.append(format, start, at).append(arg);
            start = at + 2;
        }
        message.append(format.substring(start));
        android.util.Log.d(tag, message.toString());
    }
}
