/** Stand-in for the Clerk SDK's SignIn and its phone-code steps: the code is kept in Clerk.sentCodes (at most 5 unverified a number), and a matching one starts a session. */
package com.clerk.api.signin

import com.clerk.api.Clerk
import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult
import com.clerk.api.session.Session
import java.security.SecureRandom
import java.util.UUID

class SignIn(val identifier: String) {
    class Builder {
        var identifier: String = ""
    }
}

/** "Texts" a new 6-digit code to the phone number: it is kept in [Clerk.sentCodes]. */
suspend fun SignIn.sendPhoneCode(): ClerkResult<SignIn, ClerkErrorResponse> = issueCode(identifier) ?: ClerkResult.Success(this)

/** The code last sent to this number signs the user in (a new session); any other fails with form_code_incorrect (422). */
suspend fun SignIn.verifyCode(code: String): ClerkResult<SignIn, ClerkErrorResponse> {
    val userId = Clerk.users[identifier]
    if (userId == null || Clerk.sentCodes[identifier] != code) {
        return ClerkResult.failure(422, "form_code_incorrect", "Incorrect code")
    }
    Clerk.sentCodes.remove(identifier)
    Clerk.sendCounts.remove(identifier)
    Clerk.setSession(Session("sess_" + UUID.randomUUID(), userId))
    return ClerkResult.Success(this)
}

/**
 * Keeps a new random 6-digit code for the number; after 5 codes with none verified, refuses with too_many_requests
 * (429), as the service rate-limits.
 */
internal fun issueCode(phone: String): ClerkResult.Failure<ClerkErrorResponse>? {
    if (Clerk.sendCounts.merge(phone, 1, Int::plus)!! > 5) {
        return ClerkResult.failure(429, "too_many_requests", "Too many requests. Try again later.")
    }
    Clerk.sentCodes[phone] = "%06d".format(SecureRandom().nextInt(1_000_000))
    return null
}
