/** Stand-in for kotlinx.coroutines' map-operator flow (as app.flow.OperatorFlow): collects upstream through an OperatorCollector, suspending through ReduceContinuation. */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class OperatorFlow implements Flow {
    public final Flow upstream;
    public final Function1 transform;

    public OperatorFlow(Flow upstream, Function1 transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        ReduceContinuation c;
        if ($completion instanceof ReduceContinuation && (((ReduceContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (ReduceContinuation) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ReduceContinuation(this, $completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.accumulator = new OperatorCollector(collector, transform);
                c.label = 1;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (upstream.collect(c.accumulator, c) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(c.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
