/*
 * Reports that IxleLor was opened, sending the same four always-present keys as the close and
 * icon-viewed events.
 */
package app.analytics.events

data class IxleLorOpen(
    val contentId: String,
    val streamId: String,
    val gameId: String,
    val platform: String = "google_tv"
) : AnalyticsEvent {
    override val name = "IxleLor_Open"
    override val properties = mapOf(
        "content_id" to contentId,
        "stream_id" to streamId,
        "game_id" to gameId,
        "platform" to platform
    )
}
