/** Stand-in for Compose's IntOffset (obfuscated as g1.i_2): a the packed offset. */
package g1;

public class i_2 {
    public long a;
}
