/*
 * Coroutine body that writes each string it receives into a state holder.
 */
package app.player2;

public final class SetStringStateLambda extends eb.i_2 implements mb.n_2 {
    public Object L$0;
    public final X.a0_2 $state;

    public SetStringStateLambda(X.a0_2 state, cb.d_2 completion) {
        super(2, completion);
        this.$state = state;
    }

    @Override
    public final cb.d_2 create(Object obj, cb.d_2 completion) {
        SetStringStateLambda setStringStateLambda = new SetStringStateLambda(this.$state, completion);
        // The string given to create is kept in L$0 so that invokeSuspend can read it; invoke
        // sends its first argument through this path.
        setStringStateLambda.L$0 = obj;
        return setStringStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringStateLambda) create((String) obj, (cb.d_2) obj2)).invokeSuspend(Ya.C_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        String str = (String) this.L$0;
        Ya.a_2.e(obj);
        this.$state.setValue(str);
        return Ya.C_2.a;
    }
}
