/** Stand-in for a token source (invented package tokens). */
package tokens

open class TokenSource(@JvmField val token: Any?)
