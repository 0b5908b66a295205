/** Stand-in for Kotlin's SuspendLambda (obfuscated as eb.i_2): a decompiled suspend lambda of the given arity; create gives a fresh instance for a new completion. */
package eb;

public abstract class i_2 extends c_2 {
    public final int arity;

    public i_2(int arity, cb.d_2 completion) {
        super(completion);
        this.arity = arity;
    }

    /**
     * Abstract here, whereas Kotlin's default create throws.
     */
    public abstract cb.d_2 create(Object value, cb.d_2 completion);
}
