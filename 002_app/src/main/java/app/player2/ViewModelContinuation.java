/*
 * Continuation for PlaybackViewModel.fetchSavedPosition: on resume it stores the result, sets the
 * top bit of label and calls fetchSavedPosition again with null and this object.
 */
package app.player2;

public final class ViewModelContinuation extends eb.c_2 {
    public Object result;
    public int label;
    public final PlaybackViewModel this$0;

    public ViewModelContinuation(PlaybackViewModel playbackViewModel, eb.c_2 completion) {
        super(completion);
        this.this$0 = playbackViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSavedPosition(null, this);
    }
}
