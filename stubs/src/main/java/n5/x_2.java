/** Stand-in for an obfuscated Compose UI constant holder (n5.x_2): d, its constant. */
package n5;

public final class x_2 {
    public static final Object d = new Object();

    private x_2() {}
}
