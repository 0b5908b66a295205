/** Stand-in for kotlinx.coroutines' forwarding flow collector (invented name collectors.EmittingCollector): hands each value on to its downstream, suspending through EmitContinuation. */
package collectors;

import app.flow.EmitContinuation;
import app.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EmittingCollector implements FlowCollector {
    public final FlowCollector downstream;

    public EmittingCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        EmitContinuation c;
        if ($completion instanceof EmitContinuation && (((EmitContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (EmitContinuation) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new EmitContinuation(this, $completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.label = 1;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (downstream.emit(value, c) == suspended) {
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
