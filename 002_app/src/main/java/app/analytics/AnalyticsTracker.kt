/*
 * Appends each tracked event to a public in-memory list; nothing here sends, trims or clears it.
 */
package app.analytics

import app.analytics.events.AnalyticsEvent

/** The app's analytics: every event tracked, in order (the analytics SDK is not part of the app). */
class AnalyticsTracker {
    val events = mutableListOf<AnalyticsEvent>()

    fun track(event: AnalyticsEvent) {
        events += event
    }
}
