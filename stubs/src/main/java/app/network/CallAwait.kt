/** Stand-in for Retrofit's KotlinExtensions (as app.network.CallAwait): await a call's body (or null) from a suspend service method, or rethrow after a dispatch. */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

object CallAwait {
    /** The body of the call's successful response; suspends until the call ends. */
    @JvmStatic
    fun await(call: ApiCall?, continuation: Continuation<Any?>?): Any? =
        (suspend { awaitBody(call!!) }).startCoroutineUninterceptedOrReturn(continuation!!)

    /** The body of the call's successful response, or null when it has none. */
    @JvmStatic
    fun awaitNullable(call: ApiCall?, continuation: Continuation<Any?>?): Any? =
        (suspend { awaitResponse(call!!).let { if (it.raw.successful) it.body else throw HttpStatusException(it) } })
            .startCoroutineUninterceptedOrReturn(continuation!!)

    /** Resumes the continuation with error after a dispatch, so it is thrown from a real suspension. */
    @JvmStatic
    fun suspendAndThrow(error: Throwable, continuation: Continuation<Any?>?) {
        val target = continuation!!
        Dispatchers.Default.dispatch(target.context, Runnable { target.intercepted().resumeWithException(error) })
    }

    private suspend fun awaitBody(call: ApiCall): Any? =
        suspendCancellableCoroutine { continuation -> call.enqueue(ContinuationCallback(continuation, 0)) }

    private suspend fun awaitResponse(call: ApiCall): ApiResponse =
        suspendCancellableCoroutine<Any?> { continuation -> call.enqueue(ContinuationCallback(continuation, 1)) } as ApiResponse
}
