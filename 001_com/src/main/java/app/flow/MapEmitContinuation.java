/*
 * Holds only the result, label and target collector; on resume it re-enters transform.emit with a
 * null value, so emit must read its state from here.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of a suspended emit call on an {@link OperatorCollector}.
 */
public final class MapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorCollector transform;

    public MapEmitContinuation(OperatorCollector transform, Continuation $completion) {
        super($completion);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets label's top bit so the re-entered emit sees a resumed call.
        this.label |= 0x80000000;
        return transform.emit(null, (Continuation)this);
    }
}
