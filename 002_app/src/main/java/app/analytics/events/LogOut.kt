package app.analytics.events

/**
 * Event fired when user logs out
 */
data class LogOut(
    val logoutSource: String?
) : AnalyticsEvent {
    override val name = "Log Out"
    /**
     * A null source yields an empty map instead of a null-valued key.
     */
    override val properties = if (logoutSource != null) {
        mapOf("logout_source" to logoutSource)
    } else {
        emptyMap()
    }
}
