/** Stand-in for Retrofit's ExecutorCallbackCall (as app.network.ExecutorCall): a call whose callbacks run on an executor, as DispatchTask kinds 0 and 1. */
package app.network

import dispatch.CallbackRelay
import java.util.concurrent.Executor

class ExecutorCall(@JvmField val callbackExecutor: Executor, @JvmField val delegate: ApiCall) : ApiCall {
    override fun request(): ApiRequest = delegate.request()

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun enqueue(callback: ApiCallback) {
        val relay = CallbackRelay(this)
        delegate.enqueue(object : ApiCallback {
            override fun onResponse(call: ApiCall, response: ApiResponse) =
                callbackExecutor.execute(DispatchTask(relay, callback, response, 0))

            override fun onFailure(call: ApiCall, t: Throwable) =
                callbackExecutor.execute(DispatchTask(relay, callback, t, 1))
        })
    }
}
