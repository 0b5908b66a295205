/** Stand-in for an obfuscated tree entry (gd.b_2): b its name, c its value, d its parent. */
package gd;

public class b_2 {
    public Object b;
    public Object c;
    public Object d;
}
