package app.model

/** The signed-in viewer's profile, shown in the shell's account overlay. */
data class UserProfile(val id: String, val name: String? = null, val phone: String? = null)
