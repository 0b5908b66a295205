/** Stand-in for a token request (invented package tokens). */
package tokens

class TokenRequest(@JvmField val value: Any?)
