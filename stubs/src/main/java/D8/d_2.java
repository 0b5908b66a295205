/** Stand-in for an obfuscated holder (D8.d_2): b its channel. */
package D8;

public class d_2 {
    public Object b;
}
