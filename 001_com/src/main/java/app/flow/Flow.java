package app.flow;

import kotlin.coroutines.Continuation;

/**
 * A stream of values that are delivered to a {@link FlowCollector}.
 */
public interface Flow {
    /**
     * Collects the given flow.
     */
    Object collect(FlowCollector collector, Continuation $completion);

}
