package app.player2

import model.Player
import model.Team

/**
 * The player's follow panel state (PlaybackViewModel.watchState): the teams and each team's players, and the ids
 * a follow request is running for (one team, one player, or a team's whole roster).
 */
data class PlaybackState(
    val teams: List<Team> = emptyList(),
    val playersByTeam: Map<String, List<Player>> = emptyMap(),
    val pendingTeamId: String? = null,
    val pendingPlayerId: String? = null,
    val bulkTeamId: String? = null,
)

/** The side panel open over the player (DispatchLambda kind 19 closes it): SidePanel. */
typealias PlayerState = SidePanel

/** The shell's player controller as the decompiled launchPlayer call (DispatchLambda kind 0) names it. */
typealias ProgramItem = PlaybackController
