package app.analytics.events

data class IxleLorClose(
    val contentId: String,
    val streamId: String,
    val gameId: String,
    val platform: String = "google_tv"
) : AnalyticsEvent {
    /**
     * Underscore-style names are used by all IxleLor events, unlike the spaced names elsewhere.
     */
    override val name = "IxleLor_Close"
    /**
     * Same four keys as the open and icon events, so they can be joined.
     */
    override val properties = mapOf(
        "content_id" to contentId,
        "stream_id" to streamId,
        "game_id" to gameId,
        "platform" to platform
    )
}
