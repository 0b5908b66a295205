/** Stand-in for kotlinx.coroutines' catch / share operator internals (as app.flow.FlowOperators): catchImpl returns what collecting threw, shareImpl collects a shared upstream. */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowOperators {
    private FlowOperators() {}

    /** Collects upstream into collector; returns null when it completes, or the exception that collecting threw. */
    public static Object catchImpl(Flow upstream, FlowCollector collector, Object unused, Continuation $completion) {
        CatchContinuation c;
        if ($completion instanceof CatchContinuation && (((CatchContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (CatchContinuation) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new CatchContinuation($completion);
        }
        // Any Throwable is returned here, even one the collector threw or a cancellation;
        // kotlinx.coroutines' catchImpl rethrows an exception from downstream or the coroutine's
        // cancellation cause and returns only upstream failures.
        try {
            switch (c.label) {
                case 0:
                    ResultKt.throwOnFailure(c.result);
                    c.label = 1;
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (upstream.collect(collector, c) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(c.result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable e) {
            c.exception = e;
            return e;
        }
        return null;
    }

    /** Collects the shared upstream into collector, marking the continuation when the upstream is shared. */
    public static Object shareImpl(Lc.u upstream, FlowCollector collector, boolean shared, Continuation $completion) {
        ShareContinuation c;
        if ($completion instanceof ShareContinuation && (((ShareContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (ShareContinuation) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ShareContinuation($completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.upstream = upstream;
                c.collector = collector;
                c.shared = shared;
                c.label = 1;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (upstream.collect(collector, c) == suspended) {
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
