/** Stand-in for kotlinx.coroutines' FlowCollector (obfuscated as Mc.h_2): a decompiled collector's emit(value, continuation); it is a real FlowCollector, so a flow collects into it. */
package Mc;

public interface h_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, cb.d_2 continuation);

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit(value, new cb.d_2() {
            @Override public kotlin.coroutines.CoroutineContext getContext() { return continuation.getContext(); }
            @SuppressWarnings("unchecked")
            @Override public void resumeWith(Object result) { ((kotlin.coroutines.Continuation<Object>) (Object) continuation).resumeWith(result); }
        });
    }
}
