/** Stand-in for the Clerk SDK's auth entry (Clerk.auth): sign-in and sign-up attempts, which fail here since no sign-in service is reachable. */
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

    suspend fun signIn(block: SignIn.Builder.() -> Unit): ClerkResult<SignIn, ClerkErrorResponse> {
        SignIn.Builder().apply(block)
        return ClerkResult.unavailable()
    }

    suspend fun signUp(block: SignUp.Builder.() -> Unit): ClerkResult<SignUp, ClerkErrorResponse> {
        SignUp.Builder().apply(block)
        return ClerkResult.unavailable()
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
