/** Stand-in for the Clerk SDK's result type: a value, or an error body with its HTTP status. */
package com.clerk.api.network.serialization

import com.clerk.api.network.model.error.ClerkErrorResponse

sealed interface ClerkResult<out T, out E> {
    data class Success<T>(val value: T) : ClerkResult<T, Nothing>
    data class Failure<E>(val error: E?, val code: Int?) : ClerkResult<Nothing, E>

    companion object {
        /** No sign-in service is reachable from this build: 503 with a plain reason. */
        fun unavailable(): Failure<ClerkErrorResponse> = Failure(
            ClerkErrorResponse(listOf(ClerkErrorResponse.Error("service_unavailable", "No sign-in service in this build"))),
            503,
        )
    }
}
