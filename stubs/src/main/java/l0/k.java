/** Stand-in for Compose's empty Modifier companion (obfuscated as l0.k): a is the modifier that adds nothing. */
package l0;

public final class k implements n {
    public static final k a = new k();

    private k() {}
}
