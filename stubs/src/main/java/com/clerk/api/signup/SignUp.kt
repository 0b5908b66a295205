/** Stand-in for the Clerk SDK's SignUp and its phone-code steps, which fail here since no sign-in service is reachable. */
package com.clerk.api.signup

import com.clerk.api.auth.types.VerificationType
import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult

class SignUp(val phoneNumber: String) {
    class Builder {
        var phoneNumber: String = ""
    }
}

suspend fun SignUp.sendPhoneCode(): ClerkResult<SignUp, ClerkErrorResponse> = ClerkResult.unavailable()

suspend fun SignUp.verifyCode(code: String, type: VerificationType): ClerkResult<SignUp, ClerkErrorResponse> =
    ClerkResult.unavailable()
