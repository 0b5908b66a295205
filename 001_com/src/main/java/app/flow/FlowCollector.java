package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Receives the values of a flow.
 */
public interface FlowCollector {
    /**
     * Emits a value to this collector.
     */
    Object emit(Object value, Continuation $completion);

}
