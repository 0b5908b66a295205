/** Stand-in for Volley's ResponseDeliveryRunnable (invented package delivery): delivers the response, then runs the completion. */
package delivery

import requests.QueuedRequest
import results.RequestResult

class DeliveryTask(
    private val request: QueuedRequest,
    private val response: RequestResult?,
    private val completion: CompletionTask?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Skips Volley's cancel check and response delivery.
        request.addMarker("done")
        completion?.run()
    }
}
