/*
 * Resumption record for AuthStateCollector.handleAuthState. invokeSuspend saves the incoming
 * result and ORs Integer.MIN_VALUE into label, which keeps its lower bits. It then re-enters
 * handleAuthState with null as the first argument and this instance as the second.
 */
package app.player;

public final class FetchStateContinuation extends eb.c_2 {
    public Object fetchResult;
    public Object result;
    public int label;
    public final AuthStateCollector owner;

    public FetchStateContinuation(AuthStateCollector owner, cb.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        AuthStateCollector owner = this.owner;
        return owner.handleAuthState(null, this);
    }
}
