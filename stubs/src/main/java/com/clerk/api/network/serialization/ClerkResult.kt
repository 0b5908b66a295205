/** Stand-in for the Clerk SDK's result type: a value, or an error body with its HTTP status. */
package com.clerk.api.network.serialization

import com.clerk.api.network.model.error.ClerkErrorResponse

sealed interface ClerkResult<out T, out E> {
    data class Success<T>(val value: T) : ClerkResult<T, Nothing>
    data class Failure<E>(val error: E?, val code: Int?) : ClerkResult<Nothing, E>

    companion object {
        /** A failure with one error: its code and message, and the HTTP status. */
        fun failure(status: Int, code: String, message: String): Failure<ClerkErrorResponse> =
            Failure(ClerkErrorResponse(listOf(ClerkErrorResponse.Error(code, message))), status)
    }
}

/** The value of a success, else null. */
fun <T> ClerkResult<T, *>.successOrNull(): T? = (this as? ClerkResult.Success)?.value
