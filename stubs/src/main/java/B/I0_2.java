/** Stand-in for Compose foundation's overscroll configuration (obfuscated as B.I0_2): a the glow colour, b the drawing padding. */
package B;

public class I0_2 {
    public long a;
    public Object b;
}
