/** Stand-in for OkHttp's MediaType (invented package http): a content type such as "application/json; charset=UTF-8". */
package http

class MediaType private constructor(private val text: String) {
    override fun toString(): String = text

    override fun equals(other: Any?): Boolean = other is MediaType && other.text == text

    override fun hashCode(): Int = text.hashCode()

    companion object {
        /** Throws IllegalArgumentException when the text has no type/subtype before its parameters. */
        @JvmStatic
        fun parse(text: String): MediaType {
            // Only checks for non-empty halves; OkHttp also rejects bad tokens and malformed
            // parameters.
            val typeAndSubtype = text.substringBefore(';').trim().split('/')
            require(typeAndSubtype.size == 2 && typeAndSubtype.all { it.isNotEmpty() }) { "No subtype found for: \"$text\"" }
            return MediaType(text)
        }
    }
}

fun String.toMediaType(): MediaType = MediaType.parse(this)
