/** Stand-in for the Clerk SDK's SignUp and its phone-code steps: a matching code creates the user and starts a session. */
package com.clerk.api.signup

import com.clerk.api.Clerk
import com.clerk.api.auth.types.VerificationType
import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult
import com.clerk.api.session.Session
import com.clerk.api.signin.issueCode
import java.util.UUID

class SignUp(val phoneNumber: String) {
    class Builder {
        var phoneNumber: String = ""
    }
}

/** "Texts" a new 6-digit code to the phone number: it is kept in [Clerk.sentCodes]. */
suspend fun SignUp.sendPhoneCode(): ClerkResult<SignUp, ClerkErrorResponse> = issueCode(phoneNumber) ?: ClerkResult.Success(this)

/** The code last sent to this number creates the user and signs them in; any other fails with form_code_incorrect (422). */
suspend fun SignUp.verifyCode(code: String, type: VerificationType): ClerkResult<SignUp, ClerkErrorResponse> {
    // Only a PHONE check can succeed here, because codes are kept only for phone numbers; an EMAIL
    // check always fails, whereas Clerk can verify a code sent by email.
    if (type != VerificationType.PHONE || Clerk.sentCodes[phoneNumber] != code) {
        return ClerkResult.failure(422, "form_code_incorrect", "Incorrect code")
    }
    Clerk.sentCodes.remove(phoneNumber)
    Clerk.sendCounts.remove(phoneNumber)
    val userId = "user_" + UUID.randomUUID()
    Clerk.users[phoneNumber] = userId
    Clerk.setSession(Session("sess_" + UUID.randomUUID(), userId))
    return ClerkResult.Success(this)
}
