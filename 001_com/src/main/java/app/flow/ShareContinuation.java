/*
 * Suspension state for FlowOperators.shareImpl, holding the shared flag, buffer, upstream and
 * collector between resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareContinuation extends ContinuationImpl {
    public boolean shared;
    public Lc.b_2 buffer;
    public Object result;
    public int label;
    public Lc.u upstream;
    public FlowCollector collector;

    public ShareContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        // Flags a resume, then re-enters shareImpl with null and false arguments and this
        // continuation.
        return FlowOperators.shareImpl(null, null, false, (Continuation)this);
    }


}
