/*
 * Resumption record for PlayerViewModel.syncWatchTimestamp. invokeSuspend stores the incoming
 * result and ORs Integer.MIN_VALUE into label, so the lower bits survive. It then calls
 * syncWatchTimestamp again with this instance.
 */
package app.player;

public final class FetchContinuation extends eb.c_2 {
    public Object result;
    public int label;
    public final PlayerViewModel owner;

    public FetchContinuation(PlayerViewModel owner, eb.c_2 completion) {
        super((cb.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        PlayerViewModel owner = this.owner;
        return owner.syncWatchTimestamp(this);
    }
}
