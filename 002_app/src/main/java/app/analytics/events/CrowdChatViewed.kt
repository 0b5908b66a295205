/*
 * Describes a view of the CrowdChat overlay as a Crowd Chat Viewed event; the constructor defaults
 * fill in the channel id, mode and organization when callers omit them.
 */
package app.analytics.events

/**
 * Event tracking when CrowdChat overlay is viewed
 */
data class CrowdChatViewed(
    val gameId: String,
    val homeTeamId: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val awayTeamId: String,
    val pubnubChannelId: String = "",
    val crowdChatMode: String = "fullscreen",
    val organization: String = "acme",
) : AnalyticsEvent {
    override val name = "Crowd Chat Viewed"
    /**
     * All eight keys are always sent, in constructor order, with snake_case names.
     */
    override val properties = mapOf(
        "game_id" to gameId,
        "home_team_id" to homeTeamId,
        "home_team_name" to homeTeamName,
        "away_team_name" to awayTeamName,
        "away_team_id" to awayTeamId,
        "pubnub_channel_id" to pubnubChannelId,
        "crowd_chat_mode" to crowdChatMode,
        "organization" to organization
    )
}
