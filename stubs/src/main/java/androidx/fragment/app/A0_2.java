/** Stand-in for an obfuscated string helper (androidx.fragment.app.A0_2): j joins five parts into a builder the caller goes on with. */
package androidx.fragment.app;

public final class A0_2 {
    public static StringBuilder j(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
