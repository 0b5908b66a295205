package app.model

/** A sign-in method the backend offers. */
data class SignInMethod(val id: String, val name: String, val helperText: String)
