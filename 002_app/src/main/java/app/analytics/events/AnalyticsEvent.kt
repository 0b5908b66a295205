package app.analytics.events

/**
 * Base interface for all analytics events
 */
sealed interface AnalyticsEvent {
    /**
     * Event name as sent to analytics; each implementation fixes its own constant.
     */
    val name: String
    /**
     * Keys are snake_case; values may be null unless an event omits them.
     */
    val properties: Map<String, Any?>
}
