/*
 * Suspension state for EmittingCollector.emit that keeps the source collector and the value across
 * a suspend.
 */
package app.flow;

import collectors.EmittingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZipContinuation  extends ContinuationImpl {
    public Object result;
    public int label;
    public EmittingCollector source;
    public Object value;

    public ZipContinuation(final EmittingCollector flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    public final EmittingCollector flow;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets label's top bit to mark a resume, then re-enters emit with a null value and this
        // object.
        this.label |= 0x80000000;
        return flow.emit(null, (Continuation)this);
    }
}
