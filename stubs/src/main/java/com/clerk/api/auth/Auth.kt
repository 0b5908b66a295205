/** Stand-in for the Clerk SDK's auth entry (Clerk.auth): starts sign-in and sign-up attempts against the stand-in's users. */
package com.clerk.api.auth

import com.clerk.api.Clerk
import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult
import com.clerk.api.signin.SignIn
import com.clerk.api.signup.SignUp

class Auth {
    var currentSignIn: SignIn? = null
        private set
    var currentSignUp: SignUp? = null
        private set

    /** A sign-in for a known phone number; an unknown one fails with form_identifier_not_found (422). */
    suspend fun signIn(block: SignIn.Builder.() -> Unit): ClerkResult<SignIn, ClerkErrorResponse> {
        val identifier = SignIn.Builder().apply(block).identifier
        if (identifier !in Clerk.users) {
            return ClerkResult.failure(422, "form_identifier_not_found", "Couldn't find your account.")
        }
        return ClerkResult.Success(SignIn(identifier).also { currentSignIn = it })
    }

    /** A sign-up for a phone number that has no user yet; a taken one fails with form_identifier_exists (422). */
    suspend fun signUp(block: SignUp.Builder.() -> Unit): ClerkResult<SignUp, ClerkErrorResponse> {
        val phone = SignUp.Builder().apply(block).phoneNumber
        if (phone in Clerk.users) {
            return ClerkResult.failure(422, "form_identifier_exists", "That phone number is taken.")
        }
        return ClerkResult.Success(SignUp(phone).also { currentSignUp = it })
    }

    suspend fun signOut(): ClerkResult<Unit, ClerkErrorResponse> {
        Clerk.setSession(null)
        return ClerkResult.Success(Unit)
    }

    companion object {
        /** Sign-up with an id token (the SDK's menu lambda kind 5): the sign-in service is not rebuilt, so nothing is done. */
        @JvmStatic fun a(builder: com.clerk.api.auth.builders.SignUpWithIdTokenBuilder?): Any = Unit
    }
}
