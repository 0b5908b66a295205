/** Stand-in for the Clerk sign-in SDK's entry point (the sign-in service is not part of this build): it keeps its users, the codes it "texts" and the active session in memory, so sign-in runs here. */
package com.clerk.api

import com.clerk.api.auth.Auth
import com.clerk.api.session.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

object Clerk {
    private val sessionState = MutableStateFlow<Session?>(null)
    val sessionFlow: StateFlow<Session?> = sessionState
    val auth = Auth()

    /** The users this stand-in service knows: phone number to user id. Sign-up adds one. */
    val users: MutableMap<String, String> = ConcurrentHashMap()

    /** The last code "sent" to each phone number: where the run and the tests read it, as a phone would. */
    val sentCodes: MutableMap<String, String> = ConcurrentHashMap()

    /** How many codes each phone number was sent since its last verified one. */
    val sendCounts: MutableMap<String, Int> = ConcurrentHashMap()

    /** The claim under which session tokens carry the user's global id (a token template setting of the service); none by default. */
    @Volatile var globalIdClaim: String? = null

    /** Sets the active session (null signs out). */
    fun setSession(session: Session?) {
        sessionState.value = session
    }
}
