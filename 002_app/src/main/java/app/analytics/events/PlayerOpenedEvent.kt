/*
 * A data class whose properties map carries the hub name under the key hub.
 */
package app.analytics.events

/**
 * Event fired when the player is opened from a hub
 */
data class PlayerOpenedEvent(
    val hubName: String
) : AnalyticsEvent {
    override val name = "Player Opened"
    override val properties = mapOf("hub" to hubName)
}
