/*
 * Supplies fixed log message texts as zero-argument lambdas, choosing the text by the variant each
 * instance was built with; the companion holds one shared instance for each of variants 0 through
 * 4.
 */
package app.messages

import kotlin.jvm.internal.Lambda

class MessageProvider : Lambda<Any>, () -> Any {
    override fun invoke(): Any {
        // Variants 1, 2 and any value outside 0–3, including the companion's 4, return the same
        // idempotency-key text.
        return when (variant) {
            0 -> "Failed to extract GraphQL errors from response body."
            1 -> "Cannot generate SHA-1 hash for rum request idempotency key."
            2 -> "Cannot generate SHA-1 hash for rum request idempotency key."
            3 -> "SHA-1 algorithm could not be found in MessageDigest."
            else -> "Cannot generate SHA-1 hash for rum request idempotency key."
        }
    }

    @JvmField
    val variant: Int

    constructor(arity: Int, variant: Int) : super(arity) {
        this.variant = variant
    }

    companion object {
        @JvmField
        val graphQlErrors: MessageProvider = MessageProvider(0, 0)

        @JvmField
        val rumHashFirst: MessageProvider = MessageProvider(0, 1)

        @JvmField
        val rumHashSecond: MessageProvider = MessageProvider(0, 2)

        @JvmField
        val sha1Missing: MessageProvider = MessageProvider(0, 3)

        @JvmField
        val rumHashDefault: MessageProvider = MessageProvider(0, 4)
    }
}
