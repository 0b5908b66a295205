package app.data

import app.api.ApiService
import app.model.UserProfile
import com.clerk.api.Clerk

/** The signed-in viewer's profile: from the catalogue API while a sign-in session exists. */
class SessionProfileRepository(private val api: ApiService) : UserProfileRepository {
    override suspend fun fetchProfile(): Result<UserProfile> = runCatching {
        checkNotNull(Clerk.sessionFlow.value) { "Not signed in" }
        api.profile()
    }
}
