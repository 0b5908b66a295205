package app.analytics.events

/**
 * Emitted when user views the favorite teams.
 */
data class FavoriteTeamsViewed(
    val organization: String = "acme"
) : AnalyticsEvent {

    override val name = "Favorite Teams Viewed"

    /**
     * Only property sent; defaults to acme when no organization is given.
     */
    override val properties: Map<String, Any?> = mapOf(
        "organization" to organization
    )
}
