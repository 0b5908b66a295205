/*
 * Keeps the favourites screen state in one StateFlow that changes only through update calls.
 * loadFavorites checks for a signed-in viewer, marks loading, awaits the team load and then the
 * player load in the view model scope, and folds both outcomes into one state; the toggles edit
 * the shown name lists locally without calling the API.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.dto.FavoritePlayersResponseDto
import app.dto.FavoriteTeamsResponseDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The favourites view model (the shell's FavoritesViewModel): the Teams / Prospects tab and the signed-in viewer's
 * favourite teams and players, loaded through [accountRepository] (FetchTeamLambda, FetchPlayerLambda) and listed
 * by name.
 */
class Venue(val accountRepository: AccountRepository) : ViewModel() {
    private val state = MutableStateFlow(UiState(false, emptyList(), emptyList(), FavoritesTab.Teams, null, null))
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * Changing the tab only swaps selectedTab; it does not reload.
     */
    fun selectTab(tab: FavoritesTab) = state.update { it.copy(selectedTab = tab) }

    fun loadFavorites() {
        val id = accountRepository.viewerId
        // When signed out, the lists are cleared and an error is set, with no request made.
        if (id == null) {
            state.update { it.copy(teams = emptyList(), players = emptyList(), error = "Sign in to see your favorites") }
            return
        }
        // Both loading ids are set to the viewer id, not to a team or player id.
        state.update { it.copy(isLoading = true, error = null, teamLoadingId = id, playerLoadingId = id) }
        viewModelScope.launch {
            val teams = FetchTeamLambda(this@Venue, id)().getOrNull() as FavoriteTeamsResponseDto?
            val players = FetchPlayerLambda(this@Venue, id)().getOrNull() as FavoritePlayersResponseDto?
            state.update {
                // A failed load keeps the list already shown; teams fall back from name to id
                // text, players from full name to name to id, and one error message covers a
                // failure of either call.
                it.copy(
                    isLoading = false,
                    teams = teams?.data?.map { team -> team.teamName ?: team.teamId.toString() } ?: it.teams,
                    players = players?.data?.map { player -> player.playerFullName ?: player.playerName ?: player.playerId }
                        ?: it.players,
                    teamLoadingId = null,
                    playerLoadingId = null,
                    error = if (teams == null || players == null) "Favorites could not be loaded" else null,
                )
            }
        }
    }

    /** Takes a team off the list shown (by the name it is listed under), or puts it back. */
    fun toggleTeam(name: String) = state.update { it.copy(teams = if (name in it.teams) it.teams - name else it.teams + name) }

    /** Takes a prospect off the list shown, or puts it back. */
    fun togglePlayer(name: String) =
        state.update { it.copy(players = if (name in it.players) it.players - name else it.players + name) }
}
