/** Stand-in for Compose's Composer.Empty marker (obfuscated as X.m): a, the value of a slot that holds nothing yet. */
package X;

public final class m {
    public static final f_2 a = new f_2();

    private m() {}
}
