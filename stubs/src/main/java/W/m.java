/** Stand-in for Material's radio-button tokens (obfuscated as W.m): c the indicator size (dp). */
package W;

public final class m {
    public static final float c = 20f;

    private m() {}
}
