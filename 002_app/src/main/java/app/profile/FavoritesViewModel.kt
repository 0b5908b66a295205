package app.profile

import androidx.lifecycle.ViewModel
import app.account.ui.FavoritesTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The account overlay's favourites: the selected tab, the favourite teams and players (ids), toggled in place. */
class FavoritesViewModel : ViewModel() {
    data class UiState(
        val selectedTab: FavoritesTab? = FavoritesTab.Teams,
        val teams: List<String> = emptyList(),
        val players: List<String> = emptyList(),
        val isLoading: Boolean = false,
        val message: String? = null,
        val error: String? = null,
    )

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    fun selectTab(tab: FavoritesTab) = state.update { it.copy(selectedTab = tab) }

    fun toggleTeam(id: String) = state.update { it.copy(teams = if (id in it.teams) it.teams - id else it.teams + id) }

    fun togglePlayer(id: String) =
        state.update { it.copy(players = if (id in it.players) it.players - id else it.players + id) }

    fun loadFavorites() = state.update { it.copy(isLoading = false, error = null) }
}
