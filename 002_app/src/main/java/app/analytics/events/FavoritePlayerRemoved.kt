/*
 * Builds the Favorite Player Removed event, with the same property keys as the add event.
 */
package app.analytics.events

data class FavoritePlayerRemoved(
    val playerId: String,
    val playerName: String,
    val teamId: String,
    val teamName: String,
    val leagueLevel: String?
) : AnalyticsEvent {
    override val name = "Favorite Player Removed"
    override val properties = buildMap {
        put("player_id", playerId)
        put("player_name", playerName)
        put("team_id", teamId)
        put("team_name", teamName)
        // A null league level leaves the key out rather than sending null.
        if (leagueLevel != null) {
            put("league_level", leagueLevel)
        }
    }
}
