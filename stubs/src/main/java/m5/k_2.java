/** Stand-in for an obfuscated table of the EPG's dimensions (m5.k_2): l the width of an hour, in dp (two of the guide's 120 dp half-hour slots). */
package m5;

public final class k_2 {
    public static final float l = 240f;

    private k_2() {}
}
