/** Stand-in for an obfuscated value pair (O.i_2): a and b its two values, c the flag that picks b. */
package O;

public final class i_2 {
    public final Object a;
    public final Object b;
    public final boolean c;

    public i_2(Object a, Object b, boolean c) { this.a = a; this.b = b; this.c = c; }
}
