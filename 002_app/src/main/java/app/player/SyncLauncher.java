/*
 * Two-argument function that renders HubScreenKt.HubScreen with the captured view models, the
 * enabled flag and three callbacks. It takes the composer from its first argument, ignores the
 * second, and returns Ya.C_2.a.
 */
package app.player;

public final class SyncLauncher implements mb.n_2 {
    public final HomeViewModel owner;
    public final PlayerViewModel scope;
    public final boolean isEnabled;
    public final mb.n_2 onStart;
    public final mb.a_2 onSuccess;
    public final mb.a_2 onError;

    public SyncLauncher(HomeViewModel owner, PlayerViewModel scope, boolean isEnabled, mb.n_2 onStart, mb.a_2 onSuccess, mb.a_2 onError, int index) {
        this.owner = owner;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.onStart = onStart;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        X.n_2 composer = (X.n_2) o;
        
        // The flags value is computed from X.t.H(1) on every call, not taken from the second
        // argument.
        int flags = X.t.H(1);
        mb.a_2 onSuccess = this.onSuccess;
        mb.a_2 onError = this.onError;
        
        HubScreenKt.HubScreen(this.owner, this.scope, this.isEnabled, (kotlin.jvm.functions.Function2) this.onStart, (kotlin.jvm.functions.Function0) onSuccess, (kotlin.jvm.functions.Function0) onError, (androidx.compose.runtime.Composer) composer, flags, 0);
        return Ya.C_2.a;
    }
}
