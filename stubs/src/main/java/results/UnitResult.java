/** Stand-in for kotlin.Unit (invented name results.UnitResult): INSTANCE is its one value. */
package results;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
