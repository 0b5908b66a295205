/** Stand-in for the Clerk SDK's SignIn and its phone-code steps, which fail here since no sign-in service is reachable. */
package com.clerk.api.signin

import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult

class SignIn(val identifier: String) {
    class Builder {
        var identifier: String = ""
    }
}

suspend fun SignIn.sendPhoneCode(): ClerkResult<SignIn, ClerkErrorResponse> = ClerkResult.unavailable()

suspend fun SignIn.verifyCode(code: String): ClerkResult<SignIn, ClerkErrorResponse> = ClerkResult.unavailable()
