/*
 * Turns a session into a cold flow that repeatedly fetches a session token and looks for a global
 * id claim in its JWT payload. Each collection polls until the claim appears and emits one
 * GlobalIdFound, or until the attempts run out and emits one GlobalIdTimeout. Either way the flow
 * completes after that single event.
 */
package app.auth

import android.util.Base64
import android.util.Log
import app.model.AuthEvent
import app.model.GlobalIdFound
import app.model.GlobalIdTimeout
import com.clerk.api.network.serialization.successOrNull
import com.clerk.api.session.GetTokenOptions
import com.clerk.api.session.Session
import com.clerk.api.session.fetchToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * polls the session token for the global id claim — retries then gives up with a timeout
 */
class GlobalIdPoller(private val session: Session) {
    fun poll(): Flow<AuthEvent> = flow {
        val delayMillis = 1_500L
        val maxAttempts = 40
        var attempt = 0
        // With 40 attempts and a 1.5 s pause after each miss, the timeout comes after at least 60
        // s of waiting.
        while (attempt < maxAttempts) {
            // A failed token fetch yields null here and counts as a miss, not an error.
            val token = session.fetchToken(options = GetTokenOptions("ballys-ctv")).successOrNull()
            val globalId = globalIdFrom(token?.jwt)
            if (globalId != null) {
                emit(GlobalIdFound(sessionId = session.id, globalId = globalId))
                return@flow
            }
            if (attempt == 0) {
                session.id
            }
            delay(delayMillis)
            attempt++
        }
        Log.e("AppAuth", "globalId not received after polling — session exists but treating as unauthenticated")
        emit(GlobalIdTimeout(message = "global_id_timeout"))
    }

    /** reads the global id claim from the jwt payload; a malformed token gives null */
    private fun globalIdFrom(jwt: String?): String? {
        val parts = jwt?.split(".")
        val claims = if (parts?.size == 3) {
            try {
                // The payload is the middle of three dot-separated segments, in URL-safe Base64
                // without padding; bad Base64 or text that isn't JSON gives null.
                Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).toString(Charsets.UTF_8).let(::JSONObject)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // A missing claim reads as an empty string, which ifBlank turns into null.
        return claims?.optString(JwtClaim_GlobalId)?.ifBlank { null }
    }

    companion object {
        private const val JwtClaim_GlobalId = "https://ballylive.com/global_id"
    }
}
