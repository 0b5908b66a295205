/*
 * Suspension state for SourceFlow.collect, keeping the value and collector across a suspend.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public FlowCollector collector;

    public CollectContinuation(final SourceFlow flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    public final SourceFlow flow;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the label's top bit to mark a resume, then re-enters collect with a null collector
        // and this continuation.
        this.label |= 0x80000000;
        return flow.collect(null, (Continuation)this);
    }
}
