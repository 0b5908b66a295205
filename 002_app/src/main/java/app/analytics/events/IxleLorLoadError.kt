package app.analytics.events

data class IxleLorLoadError(
    val contentId: String,
    val streamId: String,
    val gameId: String,
    val platform: String = "google_tv",
    val error: String?
) : AnalyticsEvent {
    /**
     * Unlike the other IxleLor events, this map can vary in size.
     */
    override val name = "IxleLor_Load_Error"
    override val properties = buildMap {
        put("content_id", contentId)
        put("stream_id", streamId)
        put("game_id", gameId)
        put("platform", platform)
        // The error key is left out entirely when null, rather than sent with null.
        if (error != null) {
            put("error", error)
        }
    }
}
