/** Stand-in for Compose's cached typeface (obfuscated as Y0.d_2): a the typeface. */
package Y0;

public class d_2 {
    public final Object a;

    public d_2(Object typeface) { this.a = typeface; }
}
