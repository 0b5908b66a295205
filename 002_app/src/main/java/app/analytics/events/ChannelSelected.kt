/*
 * Records a channel pick as a Channel Selected event with three property keys.
 */
package app.analytics.events

/**
 * Event tracking when user selects a channel
 */
data class ChannelSelected(
    val channelId: String,
    val channelName: String,
    val programName: String?
) : AnalyticsEvent {
    override val name = "Channel Selected"
    /**
     * program_name is kept in the map even when null.
     */
    override val properties = mapOf(
        "channel_id" to channelId,
        "channel_name" to channelName,
        "program_name" to programName
    )
}
