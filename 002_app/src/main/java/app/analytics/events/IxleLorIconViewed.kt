/*
 * Reports that the IxleLor icon was shown; @JvmOverloads adds a Java constructor without platform,
 * which then defaults to google_tv.
 */
package app.analytics.events

/**
 * Event tracking when the IxleLor icon is viewed
 */
data class IxleLorIconViewed @JvmOverloads constructor(
    val contentId: String,
    val streamId: String,
    val gameId: String,
    val platform: String = "google_tv"
) : AnalyticsEvent {
    override val name = "IxleLor_Icon_Viewed"
    override val properties = mapOf(
        "content_id" to contentId,
        "stream_id" to streamId,
        "game_id" to gameId,
        "platform" to platform
    )
}
