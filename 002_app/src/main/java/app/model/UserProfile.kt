package app.model

/** The signed-in viewer's profile, shown in the shell's account panel (app.data.ProfileData is this class). */
data class UserProfile(
    val id: String,
    val displayName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val profileImageUrl: String? = null,
)
