/*
 * Two-argument suspend block bound to a PlaybackController that returns the controller's
 * computeResumePosition() boxed as an Integer.
 */
package app.player2;

public final class ItemCountFunction extends eb.i_2 implements mb.n_2 {
    public final PlaybackController provider;

    public ItemCountFunction(PlaybackController playbackController, cb.d_2 completion) {
        super(2, completion);
        this.provider = playbackController;
    }

    @Override
    public final cb.d_2 create(Object obj, cb.d_2 completion) {
        return new ItemCountFunction(this.provider, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and starts it with Ya.C_2.a, so nothing
        // carries over between calls.
        return ((ItemCountFunction) create((Jc.z_2) obj, (cb.d_2) obj2)).invokeSuspend(Ya.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Ya.a_2.e is applied to the incoming result before the position is read.
        Ya.a_2.e(obj);
        return Integer.valueOf(this.provider.computeResumePosition());
    }
}
