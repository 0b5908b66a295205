package app.analytics.events

/**
 * Event tracking when TV Guide is opened
 */
data class EpgViewed(
    val channelId: String,
    val channelName: String
) : AnalyticsEvent {
    override val name = "EPG Viewed"
    /**
     * Reports the channel that was current when the guide was opened.
     */
    override val properties = mapOf(
        "channel_id" to channelId,
        "channel_name" to channelName
    )
}
