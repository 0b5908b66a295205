/*
 * Suspendable block that writes false into pendingFlag through HubScreenKt.writeFlag. This happens
 * only when the run is neither forced nor enabled and flag currently holds true. create rebuilds
 * the block for a new completion. invoke runs it at once and returns Ya.C_2.a.
 */
package app.player;

public final class StopSyncAction extends eb.i_2 implements mb.n_2 {
    public final boolean isForced;
    public final boolean isEnabled;
    public final X.a0_2 flag;
    public final X.a0_2 pendingFlag;

    public StopSyncAction(boolean isForced, boolean isEnabled, X.a0_2 flag, X.a0_2 pendingFlag, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.isForced = isForced;
        this.isEnabled = isEnabled;
        this.flag = flag;
        this.pendingFlag = pendingFlag;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        X.a0_2 flag = this.flag;
        X.a0_2 pendingFlag = this.pendingFlag;
        boolean isForced = this.isForced;
        boolean isEnabled = this.isEnabled;
        return new StopSyncAction(isForced, isEnabled, flag, pendingFlag, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StopSyncAction action = (StopSyncAction) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        // flag is read last, so it is unboxed only when both booleans are false. For example,
        // isForced=false, isEnabled=false and flag=true writes false, while flag=false leaves
        // pendingFlag unchanged.
        if (!this.isForced && !this.isEnabled && ((Boolean) this.flag.getValue()).booleanValue()) {
            HubScreenKt.writeFlag(this.pendingFlag, false);
        }
        
        return Ya.C_2.a;
    }
}
