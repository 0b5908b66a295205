/** Stand-in for Compose foundation's box measure policy (obfuscated as G.p_2): a its alignment. */
package G;

public class p_2 {
    public Object a;
}
