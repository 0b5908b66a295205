/*
 * Resuming stores the result, flags the label and re-enters EmittingCollector.emit with this
 * object.
 */
package app.flow;

import collectors.EmittingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of a suspended emit call.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmittingCollector flow;

    public EmitContinuation(EmittingCollector flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label marks this call as a resume rather than a first call.
        this.label |= 0x80000000;
        return flow.emit(null, (Continuation)this);
    }
}
