/** Stand-in for Compose foundation's offset modifier (obfuscated as G.P_2): a, b the offsets, e whether placement is RTL-aware. */
package G;

public class P_2 {
    public float a;
    public float b;
    public boolean e;
}
