/** Stand-in for the Clerk SDK's error body: the errors with their code and message. */
package com.clerk.api.network.model.error

data class ClerkErrorResponse(val errors: List<Error>?) {
    data class Error(val code: String?, val message: String?)
}
