/** Stand-in for Compose's FontWeight (obfuscated as Y0.t): a the weight, a(other) compares; b Normal, c Medium (the upper normal weight). */
package Y0;

public class t {
    public static final t b = new t(400);
    public static final t c = new t(500);

    public final int a;

    public t(int weight) { this.a = weight; }

    public int a(t other) { return Integer.compare(a, other.a); }
}
