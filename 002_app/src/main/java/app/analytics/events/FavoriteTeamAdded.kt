/*
 * Builds the Favorite Team Added event; organization defaults to acme and league level to null, so
 * callers may pass only the team.
 */
package app.analytics.events

/**
 * Emitted when user adds a team to Favorites.
 */
data class FavoriteTeamAdded(
    val teamId: String,
    val teamName: String,
    val organization: String = "acme",
    val leagueLevel: String? = null,
) : AnalyticsEvent {
    override val name = "Favorite Team Added"

    override val properties: Map<String, Any?> = buildMap {
        put("team_id", teamId)
        put("team_name", teamName)
        put("organization", organization)
        // The key is left out when null, which leaves three keys.
        if (leagueLevel != null) {
            put("league_level", leagueLevel)
        }
    }
}
