package app.player;

/** The flow collector whose emit EmitContinuation re-enters after a suspension (kotlinx.coroutines' FlowCollector). */
public interface EmitTarget extends kotlinx.coroutines.flow.FlowCollector<Object> {}
