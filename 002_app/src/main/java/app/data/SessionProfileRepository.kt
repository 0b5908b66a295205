package app.data

import app.model.UserProfile
import com.clerk.api.Clerk

/** The signed-in viewer's profile from the sign-in session. */
class SessionProfileRepository : UserProfileRepository {
    override suspend fun fetchProfile(): Result<UserProfile> = runCatching {
        val session = checkNotNull(Clerk.sessionFlow.value) { "Not signed in" }
        UserProfile(id = session.id)
    }
}
