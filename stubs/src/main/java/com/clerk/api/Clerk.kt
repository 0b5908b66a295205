/** Stand-in for the Clerk sign-in SDK's entry point (the sign-in service is not part of this build): no session until one is set; every sign-in step fails as unavailable. */
package com.clerk.api

import com.clerk.api.auth.Auth
import com.clerk.api.session.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object Clerk {
    private val sessionState = MutableStateFlow<Session?>(null)
    val sessionFlow: StateFlow<Session?> = sessionState
    val auth = Auth()

    /** Sets the active session (null signs out); only a test's own call does this, as no service signs anyone in here. */
    fun setSession(session: Session?) {
        sessionState.value = session
    }
}
