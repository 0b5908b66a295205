/*
 * Two cases are singletons; RateLimited is a plain class, so its instances compare by identity.
 */
package app.auth

/** Sign-in failures the screens tell apart. */
sealed class AuthError : Exception() {
    data object FormIdentifierNotFound : AuthError()
    class RateLimited : AuthError()
    data object Unknown : AuthError()
}
