/** Stand-in for kotlinx.coroutines' flowOf / asFlow source (as app.flow.SourceFlow): emits each value of an iterable in order, suspending through CollectContinuation. */
package app.flow;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SourceFlow implements Flow {
    public final Iterable values;

    public SourceFlow(Iterable values) {
        this.values = values;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        CollectContinuation c;
        if ($completion instanceof CollectContinuation && (((CollectContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (CollectContinuation) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new CollectContinuation(this, $completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Iterator iterator;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                iterator = values.iterator();
                c.collector = collector;
                break;
            case 1:
                ResultKt.throwOnFailure(c.result);
                iterator = (Iterator) c.value;
                collector = c.collector;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            c.value = iterator;
            c.label = 1;
            // Values go straight to collector here, unlike kotlinx.coroutines' flow builder, which
            // wraps the collector in a SafeCollector that checks context and cancellation on each
            // emit.
            if (collector.emit(iterator.next(), c) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
