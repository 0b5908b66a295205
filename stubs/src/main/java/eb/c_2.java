/** Stand-in for Kotlin's ContinuationImpl (obfuscated as eb.c_2): a decompiled suspend function's continuation; resuming runs invokeSuspend and hands a finished result on to the completion. */
package eb;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class c_2 implements cb.d_2 {
    public final cb.d_2 completion;

    public c_2(cb.d_2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable failure) {
            outcome = kotlin.ResultKt.createFailure(failure);
        }
        // Unlike Kotlin's BaseContinuationImpl, this recurses into completion rather than looping,
        // and never calls releaseIntercepted.
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
