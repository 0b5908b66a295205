/*
 * Builds the Favorite Team Removed event, with the same defaults and keys as the add event.
 */
package app.analytics.events

/**
 * Emitted when user removes a team from Favorites.
 */
data class FavoriteTeamRemoved(
    val teamId: String,
    val teamName: String,
    val organization: String = "acme",
    val leagueLevel: String? = null,
) : AnalyticsEvent {
    override val name = "Favorite Team Removed"

    override val properties: Map<String, Any?> = buildMap {
        put("team_id", teamId)
        put("team_name", teamName)
        put("organization", organization)
        // Example: a team removed without a league level yields team_id, team_name and
        // organization only.
        if (leagueLevel != null) {
            put("league_level", leagueLevel)
        }
    }
}
