/*
 * Continuation for PlaybackController.isAuthenticated: on resume it stores the result, sets the
 * top bit of label and calls isAuthenticated again with this object.
 */
package app.player2;

public final class RepositoryContinuation extends eb.c_2 {
    public Object result;
    public int label;
    public final PlaybackController repository;

    public RepositoryContinuation(PlaybackController playbackController, eb.c_2 completion) {
        super(completion);
        this.repository = playbackController;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.isAuthenticated(this);
    }
}
