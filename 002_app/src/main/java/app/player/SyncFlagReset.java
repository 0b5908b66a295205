/*
 * Suspendable block linking two flag holders. When run, it sets targetFlag to false if sourceFlag
 * currently holds false, and leaves targetFlag untouched when sourceFlag is true. create makes a
 * copy bound to a new completion. invoke runs it immediately and returns Ya.C_2.a.
 */
package app.player;

public final class SyncFlagReset extends eb.i_2 implements mb.n_2 {
    public final X.a0_2 sourceFlag;
    public final X.a0_2 targetFlag;

    public SyncFlagReset(X.a0_2 sourceFlag, X.a0_2 targetFlag, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.sourceFlag = sourceFlag;
        this.targetFlag = targetFlag;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        return new SyncFlagReset(this.sourceFlag, this.targetFlag, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SyncFlagReset action = (SyncFlagReset) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        // A null in sourceFlag would throw NullPointerException when booleanValue is called.
        if (!((Boolean) this.sourceFlag.getValue()).booleanValue()) {
            this.targetFlag.setValue(Boolean.FALSE);
        }
        
        return Ya.C_2.a;
    }
}
