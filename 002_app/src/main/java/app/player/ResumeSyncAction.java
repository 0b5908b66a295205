/*
 * Suspendable block that reads a Boolean from flag. If that value is false, the run is not forced
 * and isEnabled is true, it calls HubScreenKt.advanceCounter and then stores true in flag. After
 * that, later runs skip the call until something sets the flag back to false. create copies all
 * seven captured values onto a new completion. invoke runs the copy at once and returns Ya.C_2.a.
 */
package app.player;

public final class ResumeSyncAction extends eb.i_2 implements mb.n_2 {
    public final boolean isForced;
    public final boolean isEnabled;
    public final X.a0_2 flag;
    public final UiState repository;
    public final q0.w_2 settings;
    public final X.Z_2 cache;
    public final X.Z_2 pendingCache;

    public ResumeSyncAction(boolean isForced, boolean isEnabled, X.a0_2 flag, UiState repository, q0.w_2 settings, X.Z_2 cache, X.Z_2 pendingCache, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.isForced = isForced;
        this.isEnabled = isEnabled;
        this.flag = flag;
        this.repository = repository;
        this.settings = settings;
        this.cache = cache;
        this.pendingCache = pendingCache;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        X.Z_2 cache = this.cache;
        X.Z_2 pendingCache = this.pendingCache;
        boolean isForced = this.isForced;
        boolean isEnabled = this.isEnabled;
        X.a0_2 flag = this.flag;
        UiState repository = this.repository;
        q0.w_2 settings = this.settings;
        return new ResumeSyncAction(isForced, isEnabled, flag, repository, settings, cache, pendingCache, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResumeSyncAction action = (ResumeSyncAction) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        X.a0_2 flag = this.flag;
        // The value is unboxed before any check, so a null held in flag would throw
        // NullPointerException here.
        boolean flagValue = (Boolean) flag.getValue();
        Ya.C_2 unit = Ya.C_2.a;
        
        if (!flagValue && !this.isForced && this.isEnabled) {
            HubScreenKt.advanceCounter(this.repository, (androidx.compose.ui.focus.FocusRequester) (Object) this.settings, this.cache, this.pendingCache, true, true);
            // The flag is set only after advanceCounter returns. An exception thrown inside that
            // call therefore leaves it false, and a later run tries again.
            flag.setValue(Boolean.TRUE);
        }
        
        return unit;
    }
}
