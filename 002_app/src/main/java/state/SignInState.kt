package state

import model.Player
import model.Team

/** What the follow panel (app/signin/SignInScreenKt.kt, SignInContent) shows. */
sealed interface SignInState

/** The teams are being fetched for the first time. */
data object Loading : SignInState

/** The teams are being fetched again; the spinner shows. */
data object Reloading : SignInState

/** The signed-in viewer's teams, each team's players, and what the viewer favours and follows. */
data class TeamsLoaded(
    val teams: List<Team>,
    val playersByTeam: Map<String, List<Player>>,
    val favoriteTeamId: String?,
    val followedTeamId: String?,
    val favoritePlayerId: String?,
) : SignInState

/** Signed out: the teams and players shown behind the sign-in prompt. */
data class TeamsPreview(val teams: List<Team>, val playersByTeam: Map<String, List<Player>>) : SignInState

/** Signed out, with nothing to preview: only the sign-in prompt. */
data object SignInRequired : SignInState

/** Fetching failed: the retry prompt. */
data object LoadFailed : SignInState
