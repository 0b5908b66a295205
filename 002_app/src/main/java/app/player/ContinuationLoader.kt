// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.player

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one suspending load of the user profile for the view model; each launch gets a fresh
 * instance through create.
 */
class ContinuationLoader(
    @JvmField val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Zero means not started and one means the fetch is pending; any other value makes
     * invokeSuspend throw.
     */
    @JvmField var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ContinuationLoader(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starts the body with a successful Unit input, which the state-0 branch checks and then
        // discards.
        return (create(p1, p2) as ContinuationLoader).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val current = state
        val outcome: Result<Any?>

        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the delivered result carries the repository's Result; getOrThrow first
            // rethrows any exception thrown by the fetch itself.
            outcome = result.getOrThrow() as Result<Any?>
        } else {
            result.getOrThrow()
            val repository = viewModel.userProfileRepository
            // The state is set before the fetch starts, so a later resume takes the branch above
            // instead of starting the fetch a second time.
            state = 1
            val value = suspend { repository.fetchProfile() }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) {
                return suspended
            }
            // a direct return already carries the repository's Result with its success or failure
            outcome = value as Result<Any?>
        }

        // A Result is either a success or a failure, so exactly one of the two assignments below
        // runs: the profile on success, null on failure.
        if (outcome.isSuccess) {
            val profile = outcome.getOrThrow() as app.model.UserProfile
            viewModel.errorState.value = profile
        }
        if (outcome.exceptionOrNull() != null) {
            viewModel.errorState.value = null
        }
        return Unit
    }
}
