/** Stand-in for Compose foundation's offset node (obfuscated as G.L_2): a, b the offsets, c whether placement is RTL-aware. */
package G;

public class L_2 {
    public float a;
    public float b;
    public boolean c;
}
