/** Stand-in for kotlin.Unit under the name the player's restart lambdas use (Ya.UnitResult, the same as Ya.C_2): a is its one value. */
package Ya;

public final class UnitResult {
    public static final C_2 a = C_2.a;

    private UnitResult() {}
}
