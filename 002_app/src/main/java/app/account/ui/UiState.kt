package app.account.ui

/**
 * teamLoadingId and playerLoadingId are null when no fetch is pending; a non-null value disables
 * that list's buttons. message and error are the lines the shell shows over the lists.
 */
data class UiState(
    val isLoading: Boolean,
    val teams: List<Any>,
    val players: List<Any>,
    val selectedTab: FavoritesTab,
    val teamLoadingId: String?,
    val playerLoadingId: String?,
    val message: String? = null,
    val error: String? = null,
)
