/*
 * Adapts a service call for a suspend function: it wraps the pending call and takes the
 * continuation from the last argument. It then awaits through either the nullable or the non-null
 * path. Fatal VM, linkage and thread-death errors are rethrown as they are.
 */
package app.network

import http.RequestExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendAdapter(
    callFactory: RequestSpec,
    retrofitInterface: RequestExecutor,
    responseConverter: ResponseConverter,
    @JvmField val callAdapter: CallDecorator,
    @JvmField val nullable: Boolean
) : HttpMethodHandler(callFactory, retrofitInterface, responseConverter) {
    override fun adaptCall(method: PendingCall, args: Array<Any?>): Any? {
        val call = callAdapter.wrap(method) as ApiCall?
        val continuation = args[args.size - 1] as Continuation<Any?>?
        try {
            // When nullable is set, awaitNullable gives the body or null. Otherwise the call goes through await.
            return if (nullable) {
                CallAwait.awaitNullable(call, continuation)
            } else {
                CallAwait.await(call, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: LinkageError) {
            throw t
        } catch (error: Throwable) {
            // Other errors are delivered through the continuation, and COROUTINE_SUSPENDED tells
            // the caller the result comes later.
            CallAwait.suspendAndThrow(error, continuation)
            return COROUTINE_SUSPENDED
        }
    }
}
