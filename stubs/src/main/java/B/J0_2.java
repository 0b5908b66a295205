/** Stand-in for Compose foundation's LocalOverscrollConfiguration (obfuscated as B.J0_2): a is the local. */
package B;

public final class J0_2 {
    public static final Object a = new Object();

    private J0_2() {}
}
