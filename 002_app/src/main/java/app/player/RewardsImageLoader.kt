// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.player

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.playback.RewardsQrState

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
            // Publishes the Loading state before the fetch starts, so the source state shows loading
            // while the fetch is pending.
            viewModel.sourceState.value = RewardsQrState.Loading
            state = 1
            // Each outcome replaces that state: Ready wraps the fetched bitmap, and Failed marks a
            // failure.
            val value = suspend { viewModel.featureFlags.fetchQrBitmap("https://links.example/rewards") }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) {
                return suspended
            }
            // a direct return already carries the success or failure value unboxed
            outcome = Result.success(value)
        }

        if (outcome.isSuccess) {
            val bitmap = outcome.getOrThrow() as Bitmap
            viewModel.sourceState.value = RewardsQrState.Ready(bitmap)
        }
        if (outcome.exceptionOrNull() != null) {
            viewModel.sourceState.value = RewardsQrState.Failed
        }
        return Unit
    }
}
