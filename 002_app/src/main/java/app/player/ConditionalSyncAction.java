/*
 * Holds two booleans, a q0.w_2 settings object and an X.a0_2 flag holder for a suspendable block
 * that writes the flag according to the booleans. create copies the captured values into a new
 * instance bound to the given completion. invoke builds that copy, runs its invokeSuspend at once
 * and returns Ya.C_2.a.
 */
package app.player;

public final class ConditionalSyncAction extends eb.i_2 implements mb.n_2 {
    public final boolean isForced;
    public final boolean isEnabled;
    public final q0.w_2 settings;
    public final X.a0_2 flag;

    public ConditionalSyncAction(boolean isForced, boolean isEnabled, q0.w_2 settings, X.a0_2 flag, cb.d_2 completion) {
        super(2, (cb.d_2) completion);
        this.isForced = isForced;
        this.isEnabled = isEnabled;
        this.settings = settings;
        this.flag = flag;
    }

    @Override
    public final cb.d_2 create(Object value, cb.d_2 completion) {
        q0.w_2 settings = this.settings;
        X.a0_2 flag = this.flag;
        boolean isForced = this.isForced;
        boolean isEnabled = this.isEnabled;
        return new ConditionalSyncAction(isForced, isEnabled, settings, flag, (cb.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalSyncAction action = (ConditionalSyncAction) create((Jc.z_2) scope, (cb.d_2) completion);
        
        Ya.C_2 unit = Ya.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        Ya.a_2.e(result);
        
        Ya.C_2 unit = Ya.C_2.a;
        
        // There are three outcomes. If not forced, false is written. If forced and enabled, true
        // is written and then q0.w_2.a is called with settings. If forced but disabled, nothing
        // changes.
        if (!this.isForced) {
            HubScreenKt.writeFlag(this.flag, false);
        } else if (this.isEnabled) {
            HubScreenKt.writeFlag(this.flag, true);
            q0.w_2.a(this.settings);
        }
        
        return unit;
    }
}
