/*
 * Declares the payload feature by name; every Feature's isSupported returns false, so any check on
 * it always fails.
 */
package web.messaging

/**
 * WebView features the messaging code checks. The message payload API needs a WebView that
 * reports it; the platform WebView here reports none.
 */
object MessageFeatures {
    @JvmField
    val payload = Feature("WEB_MESSAGE_ARRAY_BUFFER")

    class Feature(@JvmField val name: String) {
        fun isSupported(): Boolean = false
    }
}
