package app.analytics.events

/**
 * Event tracking when user selects a box team
 */
data class BoxTeamSelected(
    val teamName: String
) : AnalyticsEvent {
    /**
     * Constant display-style name; only the team name varies per event.
     */
    override val name = "Box Team Selected"
    override val properties = mapOf(
        "team_name" to teamName
    )
}
