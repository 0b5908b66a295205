/** Stand-in for the Clerk SDK's Session: a signed-in session's id and user; its token is an unsigned JWT. */
package com.clerk.api.session

import com.clerk.api.Clerk
import com.clerk.api.network.model.error.ClerkErrorResponse
import com.clerk.api.network.serialization.ClerkResult
import org.json.JSONObject
import java.util.Base64

data class Session(val id: String, val userId: String = id)

/** Which token template to issue the token for. */
data class GetTokenOptions(val template: String? = null)

/** A session token: the encoded JWT. */
data class TokenResource(val jwt: String)

/**
 * Issues the session's token: an unsigned JWT ("alg": "none") whose claims are the session id, the user id and,
 * where [Clerk.globalIdClaim] is set, the user's global id under that claim. An ended session fails (401).
 */
suspend fun Session.fetchToken(options: GetTokenOptions = GetTokenOptions()): ClerkResult<TokenResource, ClerkErrorResponse> {
    if (Clerk.sessionFlow.value?.id != id) return ClerkResult.failure(401, "session_not_found", "Session ended.")
    /**
     * The options are ignored, so every template gets these same claims, whereas with the Clerk
     * service each named JWT template sets the token's own claims.
     */
    val claims = JSONObject().put("sid", id).put("sub", userId)
    Clerk.globalIdClaim?.let { claims.put(it, "gid_$userId") }
    val encoder = Base64.getUrlEncoder().withoutPadding()
    fun part(json: JSONObject) = encoder.encodeToString(json.toString().toByteArray())
    return ClerkResult.Success(TokenResource(part(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + part(claims) + "."))
}
