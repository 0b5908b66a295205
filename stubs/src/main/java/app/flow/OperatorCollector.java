/** Stand-in for kotlinx.coroutines' map-operator collector (as app.flow.OperatorCollector): emits transform(value) downstream, suspending through MapEmitContinuation. */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class OperatorCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Function1 transform;

    public OperatorCollector(FlowCollector downstream, Function1 transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        MapEmitContinuation c;
        if ($completion instanceof MapEmitContinuation && (((MapEmitContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (MapEmitContinuation) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new MapEmitContinuation(this, $completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.label = 1;
                // transform runs as a plain one-argument function and cannot suspend, unlike
                // kotlinx.coroutines' map, whose transform is a suspend lambda.
                if (downstream.emit(transform.invoke(value), c) == suspended) {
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
