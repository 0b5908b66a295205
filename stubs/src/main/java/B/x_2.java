/** Stand-in for Compose foundation's overscroll factory holder (obfuscated as B.x_2): a its default. */
package B;

public final class x_2 {
    public static final Object a = new Object();

    private x_2() {}
}
