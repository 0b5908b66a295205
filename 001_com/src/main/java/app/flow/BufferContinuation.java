/*
 * Suspension state for OperatorCollector.emit, holding the resume result, state label, value and
 * pending collector between resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object value;
    public OperatorCollector pending;

    public BufferContinuation(final OperatorCollector flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    public final OperatorCollector flow;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label to mark a resume; emit is re-entered with a null value and
        // this object.
        this.label |= 0x80000000;
        return flow.emit(null, (Continuation)this);
    }
}
