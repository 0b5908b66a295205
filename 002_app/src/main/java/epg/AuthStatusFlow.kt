package epg

import kotlinx.coroutines.flow.Flow

/** The guide's view of the sign-in state: the auth repository's signed-in flag, as it comes. */
class AuthStatusFlow(val upstream: Flow<Boolean>, val kind: Int) : Flow<Boolean> by upstream
