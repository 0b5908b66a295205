package app.model

/** What the sign-in flow learns after a code is verified (GlobalIdPoller's result). */
sealed interface AuthEvent

/** The session's token carries the viewer's global id: the sign-in is complete. */
data class GlobalIdFound(val sessionId: String, val globalId: String) : AuthEvent

/** No global id came within the poll's tries: the session counts as not signed in. */
data class GlobalIdTimeout(val message: String) : AuthEvent
