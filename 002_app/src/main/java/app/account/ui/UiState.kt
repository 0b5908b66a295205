package app.account.ui

/**
 * teamLoadingId and playerLoadingId are null when no fetch is pending; a non-null value disables
 * that list's buttons.
 */
data class UiState(
    val isLoading: Boolean,
    val teams: List<Any>,
    val players: List<Any>,
    val selectedTab: FavoritesTab,
    val teamLoadingId: String?,
    val playerLoadingId: String?
)
