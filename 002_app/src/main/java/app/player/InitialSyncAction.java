/*
 * Suspendable block holding a UiState, a forced flag and an X.a0_2 holder. When run, it clears the
 * holder only while the EPG hub is selected and the run is not forced. create rebuilds the block
 * with the same values for a new completion. invoke runs it synchronously and returns Ya.C_2.a.
 */
package app.player;

public final class InitialSyncAction extends eb.i_2 implements mb.n_2 {
    public final UiState repository;
    public final boolean isForced;
    public final X.a0_2 flag;

    public InitialSyncAction(UiState repository, boolean isForced, X.a0_2 flag, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.repository = repository;
        this.isForced = isForced;
        this.flag = flag;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        boolean isForced = this.isForced;
        X.a0_2 flag = this.flag;
        UiState repository = this.repository;
        return new InitialSyncAction(repository, isForced, flag, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InitialSyncAction action = (InitialSyncAction) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        // Both conditions must hold. With any other hub selected, or on a forced run, the holder
        // keeps its current value.
        if (this.repository.getSelectedHub() == HubScreen.EPG && !this.isForced) {
            HubScreenKt.writeFlag(this.flag, false);
        }
        
        return Ya.C_2.a;
    }
}
