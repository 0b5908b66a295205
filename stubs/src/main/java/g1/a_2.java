/** Stand-in for Compose's Constraints (obfuscated as g1.a_2): a the packed value. */
package g1;

public class a_2 {
    public final long a;

    public a_2(long a) { this.a = a; }
}
