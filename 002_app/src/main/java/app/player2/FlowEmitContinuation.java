/*
 * Continuation for Mc.h_2.emit: on resume it saves the result, sets the sign bit of label and
 * calls emit again with a null value and itself.
 */
package app.player2;

public final class FlowEmitContinuation extends eb.c_2 {
    public Object result;
    public int label;
    public final Mc.h_2 flow;

    public FlowEmitContinuation(Mc.h_2 flow, cb.d_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
