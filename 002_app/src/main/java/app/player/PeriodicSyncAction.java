/*
 * Suspendable block that, when its UiState reports a positive content focus restore key, calls
 * HubScreenKt.advanceCounter. The call passes the captured settings, the two X.Z_2 holders, and
 * false then true. create rebuilds the block for a new completion. invoke runs it right away and
 * returns Ya.C_2.a.
 */
package app.player;

public final class PeriodicSyncAction extends eb.i_2 implements mb.n_2 {
    public final UiState repository;
    public final q0.w_2 settings;
    public final X.Z_2 cache;
    public final X.Z_2 pendingCache;

    public PeriodicSyncAction(UiState repository, q0.w_2 settings, X.Z_2 cache, X.Z_2 pendingCache, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.repository = repository;
        this.settings = settings;
        this.cache = cache;
        this.pendingCache = pendingCache;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        X.Z_2 cache = this.cache;
        X.Z_2 pendingCache = this.pendingCache;
        UiState repository = this.repository;
        q0.w_2 settings = this.settings;
        return new PeriodicSyncAction(repository, settings, cache, pendingCache, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PeriodicSyncAction action = (PeriodicSyncAction) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        Ya.C_2 unit = Ya.C_2.a;
        
        // A key of 0 or below skips the call entirely. For example, a key of 3 triggers the
        // advance, while 0 leaves everything unchanged.
        if (this.repository.getContentFocusRestoreKey() > 0) {
            // The last two arguments are false then true, whereas ResumeSyncAction passes true and
            // true to the same method.
            HubScreenKt.advanceCounter(this.repository, (androidx.compose.ui.focus.FocusRequester) (Object) this.settings, this.cache, this.pendingCache, false, true);
        }
        
        return unit;
    }
}
