/** Stand-in for a token result (invented package tokens): the token, the request's value and the expiry. */
package tokens

class TokenResult(@JvmField val token: Any?, @JvmField val value: Any?, @JvmField val expiry: Long)
