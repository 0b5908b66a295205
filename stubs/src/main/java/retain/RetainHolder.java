/** Stand-in for Compose's default retained-values store (invented name retain.RetainHolder): INSTANCE, its one value. */
package retain;

public final class RetainHolder {
    public static final RetainHolder INSTANCE = new RetainHolder();

    private RetainHolder() {
    }
}
