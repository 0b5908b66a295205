/** Stand-in for Compose's empty Modifier companion (obfuscated as l0.k_2): a is the modifier that adds nothing. */
package l0;

public final class k_2 implements n_2 {
    public static final k_2 a = new k_2();

    private k_2() {}
}
