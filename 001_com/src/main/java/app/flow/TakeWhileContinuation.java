/*
 * Suspend lambda that takes an int count and answers whether it is still positive.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TakeWhileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;

    public TakeWhileContinuation(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Each create call returns a new instance with arity 2 that stores the unboxed count, so
        // repeated invocations share no state.
        TakeWhileContinuation continuation = new TakeWhileContinuation(2, $completion);
        continuation.count = ((Number)value).intValue();
        return (Continuation)continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Unboxes the number, creates a new instance and runs its body at once with Unit as the
        // result. For example, 3 gives true, while 0 or -1 gives false.
        int intValue = ((Number) value).intValue();
        Continuation $completion = (Continuation) completion;
        return ((TakeWhileContinuation) this.create(Integer.valueOf(intValue), $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result carries a failure, before count is read.
        ResultKt.throwOnFailure($result);
        int take = this.count;
        return take > 0;
    }
}
