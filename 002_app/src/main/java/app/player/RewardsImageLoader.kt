// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.player

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.player2.N0
import app.player2.P0_2
import x5.Q0_2

class RewardsImageLoader(
    @JvmField val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RewardsImageLoader(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RewardsImageLoader).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val current = state
        val outcome: Result<Any?>

        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = result.getOrThrow() as Result<Any?>
        } else {
            result.getOrThrow()
            // Publishes the P0_2 state before the fetch starts, so the source state shows loading
            // while the fetch is pending.
            viewModel.sourceState.j(null, P0_2.a)
            state = 1
            // Each outcome replaces that state: Q0_2 wraps the fetched bitmap, and N0 marks a
            // failure.
            val value = viewModel.featureFlags.J("https://links.example/rewards", this)
            if (value === suspended) {
                return suspended
            }
            // a direct return already carries the success or failure value unboxed
            outcome = Result.success(value)
        }

        if (outcome.isSuccess) {
            val bitmap = outcome.getOrThrow() as Bitmap
            viewModel.sourceState.j(null, Q0_2(bitmap))
        }
        if (outcome.exceptionOrNull() != null) {
            viewModel.sourceState.j(null, N0.a)
        }
        return Unit
    }
}
