// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.player

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one suspending call on the view model's player controller, and each launch gets a fresh
 * instance through create.
 */
class WaitSuspend(
    @JvmField val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Zero means not started and one means waiting on the controller; any other value makes
     * invokeSuspend throw.
     */
    @JvmField var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WaitSuspend(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as WaitSuspend).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val current = state

        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, getOrThrow rethrows any failure from the controller call; otherwise the
            // value is discarded.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val controller = viewModel.playerController
            // The state is set before the call, so a resume after suspension takes the branch
            // above rather than calling the controller again.
            state = 1

            // Only the suspension marker is checked; a direct return value from the controller is
            // dropped and Unit is returned.
            if (controller.a(this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
