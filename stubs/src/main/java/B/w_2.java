/** Stand-in for Compose foundation's Android overscroll factory (obfuscated as B.w_2): context, density, glow colour, padding. */
package B;

public class w_2 {
    public final android.content.Context context;

    public w_2(android.content.Context context, g1.c_2 density, long glowColor, Object padding) { this.context = context; }
}
