package app.data

import app.model.UserProfile

/** Loads the signed-in viewer's profile. */
interface UserProfileRepository {
    suspend fun fetchProfile(): Result<UserProfile>
}
