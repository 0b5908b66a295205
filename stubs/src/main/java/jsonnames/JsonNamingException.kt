/** Stand-in for kotlinx.serialization's JsonException for naming clashes (invented package jsonnames). */
package jsonnames

/**
 * Extends IllegalStateException, whereas kotlinx.serialization's JsonException is a
 * SerializationException and so an IllegalArgumentException.
 */
class JsonNamingException(message: String, val kind: Int) : IllegalStateException(message)
