package app.player;

/**
 * Continuation that re-enters handleAuthState after a suspension, carrying the resumed result.
 */
public final class RetryContinuation extends eb.c_2 {
    public Object result;
    public int label;
    public final AuthStateCollector owner;

    public RetryContinuation(AuthStateCollector owner, cb.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as already in use for the resumed call.
        this.label |= Integer.MIN_VALUE;
        AuthStateCollector owner = this.owner;
        // Call the target method while passing null as the original object arg
        return owner.handleAuthState(null, this);
    }
}
