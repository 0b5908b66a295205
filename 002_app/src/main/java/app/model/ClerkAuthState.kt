/*
 * Treats a null flag (not yet known) as signed out in isSignedIn.
 */
package app.model

/** The sign-in state as the shell reads it: [signedIn] is null until the auth repository has emitted. */
data class ClerkAuthState(val signedIn: Boolean?) {
    val isSignedIn: Boolean get() = signedIn == true
}
