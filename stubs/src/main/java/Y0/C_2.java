/** Stand-in for Compose's TypefaceRequest (obfuscated as Y0.C_2): a family, b weight, c style, d synthesis. */
package Y0;

public class C_2 {
    public Object a;
    public t b = t.b;
    public int c;
    public Object d;
}
