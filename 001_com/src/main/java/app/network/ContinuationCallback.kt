/*
 * Turns the callback-style ApiCallback results into a coroutine result by resuming the held
 * continuation. Failures always resume with the throwable. In kind 0, a successful response
 * resumes with its body, and a non-success status or a null body resumes with an exception. Any
 * other kind resumes with the whole ApiResponse whatever its status.
 */
package app.network

import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback(
    @JvmField val continuation: CancellableContinuation<Any?>,
    @JvmField val kind: Int
) : ApiCallback {
    override fun onFailure(call: ApiCall, t: Throwable) {
        when (kind) {
            0 -> {
                val failure = Result.failure<Any?>(t)
                continuation.resumeWith(failure)
            }
            else -> {
                val failure = Result.failure<Any?>(t)
                continuation.resumeWith(failure)
            }
        }
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        when (kind) {
            0 -> {
                val raw = response.raw
                if (raw.successful) {
                    val body = response.body
                    if (body == null) {
                        // The request must carry a CallInvocation tag, or `!!` throws here; it is
                        // read only to name the service and method in the error message.
                        val invocation = call.request().tag(CallInvocation::class.java)!! as CallInvocation
                        val failure = Result.failure<Any?>(
                            KotlinNullPointerException(
                                "Response from " + invocation.service.name + "." + invocation.method.name +
                                    " was null but response body type was declared as non-null"
                            )
                        )
                        continuation.resumeWith(failure)
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    // The HTTP status was not successful, so the caller gets an
                    // HttpStatusException holding the response instead of a body.
                    val exceptionResult = HttpStatusException(response)
                    val failure = Result.failure<Any?>(exceptionResult)
                    continuation.resumeWith(failure)
                }
            }
            else -> {
                // No status check or body unwrapping here: the caller receives the raw
                // ApiResponse, even for error statuses.
                this.continuation.resumeWith(Result.success(response))
            }
        }
    }
}
