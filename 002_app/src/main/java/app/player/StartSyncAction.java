/*
 * Suspendable block that calls ensureDefaultChannelAutoplay on its HomeViewModel only when forced.
 * create builds a fresh copy for a new completion. Unlike the sibling actions, invoke returns
 * whatever invokeSuspend returns, and here that is always Ya.C_2.a.
 */
package app.player;

public final class StartSyncAction extends eb.i_2 implements mb.n_2 {
    public final boolean isForced;
    public final HomeViewModel owner;

    public StartSyncAction(boolean isForced, HomeViewModel owner, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.isForced = isForced;
        this.owner = owner;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        return new StartSyncAction(this.isForced, this.owner, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StartSyncAction action = (StartSyncAction) create((Jc.z_2) scope, (cb.d_2) completion);
        return action.invokeSuspend(Ya.C_2.a);
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        if (this.isForced) {
            this.owner.ensureDefaultChannelAutoplay();
        }
        return Ya.C_2.a;
    }
}
