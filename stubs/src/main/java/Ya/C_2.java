/** Stand-in for kotlin.Unit (obfuscated as Ya.C_2): a is its one value. */
package Ya;

public final class C_2 {
    public static final C_2 a = new C_2();

    private C_2() {}
}
