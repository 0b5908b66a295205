/*
 * Suspension state for FlowOperators.catchImpl, holding the caught exception between resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Throwable exception;

    public CatchContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks a resume, then re-enters catchImpl with null arguments, so its state must come
        // from this object.
        this.label |= 0x80000000;
        return FlowOperators.catchImpl(null, null, null, (Continuation)this);
    }
}
