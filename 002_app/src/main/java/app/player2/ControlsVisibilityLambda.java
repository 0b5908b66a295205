/*
 * Coroutine body that passes the current visibility flag to a toggle callback. When that flag is
 * off, it puts the controls back at the bottom position and sets the scope's integer state to 2.
 * create copies the four captured values into a new instance, and invoke builds one and runs it at
 * once.
 */
package app.player2;

public final class ControlsVisibilityLambda extends eb.i_2 implements mb.n_2 {
    public final mb.k_2 $onToggle;
    public final X.a0_2 $visibilityState;
    public final X.a0_2 $controlsState;
    public final X.Z_2 $scope;

    public ControlsVisibilityLambda(mb.k_2 onToggle, X.a0_2 visibilityState, X.a0_2 controlsState, X.Z_2 scope, cb.d_2 completion) {
        super(2, completion);
        this.$onToggle = onToggle;
        this.$visibilityState = visibilityState;
        this.$controlsState = controlsState;
        this.$scope = scope;
    }

    @Override
    public final cb.d_2 create(Object obj, cb.d_2 completion) {
        return new ControlsVisibilityLambda(this.$onToggle, this.$visibilityState, this.$controlsState, this.$scope, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ControlsVisibilityLambda) create((Jc.z_2) obj, (cb.d_2) obj2)).invokeSuspend(Ya.C_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        Ya.a_2.e(obj);
        this.$onToggle.invoke(Boolean.valueOf(PlayerUiKt.isEnabledState(this.$visibilityState)));
        // The flag is read again after onToggle runs, so a change made by the callback decides
        // whether the reset happens.
        if (!PlayerUiKt.isEnabledState(this.$visibilityState)) {
            this.$controlsState.setValue(ControlsPosition.BOTTOM_CONTROLS);
            PlayerUiKt.setIntState(this.$scope, 2);
        }
        return Ya.C_2.a;
    }
}
