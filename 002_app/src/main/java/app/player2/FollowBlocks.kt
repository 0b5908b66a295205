/*
 * Coroutine blocks for the follow panel, each run in the view model's scope. The follow and
 * unfollow blocks send the matching analytics event and then write to viewModel.watchState a copy
 * of the PlaybackState they were built with, so the write starts from that captured copy and not
 * from whatever watchState holds when the block runs. FetchPlaybackBlock instead rebuilds the
 * whole state from the account's favourites, and ReportBlock hands the current item to the view
 * model's report.
 */
package app.player2

import app.account.AccountRepository
import app.analytics.events.FavoritePlayerAdded
import app.analytics.events.FavoritePlayerRemoved
import app.analytics.events.FavoriteTeamAdded
import app.analytics.events.FavoriteTeamRemoved
import com.clerk.api.Clerk
import kotlinx.coroutines.CoroutineScope
import model.Player
import model.Team
import kotlin.coroutines.Continuation

// The follow panel's requests (app/player/DispatchLambda.kt, kind 19), launched in the view model's scope. The
// catalogue API has no follow endpoint, so a follow is the panel state's mark and the analytics event.

/** Follows [team] ([wasFollowed] false) or unfollows it; its mark flips and the pending team clears. */
class SyncBlock(
    val wasFollowed: Boolean, val viewModel: PlaybackViewModel, val teamId: String, val state: PlaybackState,
    val team: Team, val leagueLevel: String?, val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * wasFollowed picks the event: true sends FavoriteTeamRemoved and false sends
     * FavoriteTeamAdded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker.track(
            if (wasFollowed) FavoriteTeamRemoved(teamId, team.name, leagueLevel = leagueLevel)
            else FavoriteTeamAdded(teamId, team.name, leagueLevel = leagueLevel),
        )
        // Only the matching team flips. With teams A and B both unfollowed and teamId A, A becomes
        // followed, B is untouched and the pending team id clears.
        viewModel.watchState.value = state.copy(
            teams = state.teams.map { if (it.id == teamId) it.copy(isFollowed = !wasFollowed) else it },
            pendingTeamId = null,
        )
    }
}

/** Follows the player [playerId] ([wasFollowed] false) or unfollows them; the pending player clears. */
class PlayerFollowBlock(
    val wasFollowed: Boolean, val viewModel: PlaybackViewModel, val playerId: String, val state: PlaybackState,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Finds the first team whose roster holds the player and pairs its id with the player. The
        // player must appear in some roster, or firstNotNullOf throws NoSuchElementException.
        val (teamId, player) = state.playersByTeam.entries.firstNotNullOf { (teamId, roster) ->
            roster.find { it.id == playerId }?.let { teamId to it }
        }
        // The event follows the new mark, so an unfollowed player sends FavoritePlayerAdded.
        viewModel.analyticsTracker.track(playerEvent(!wasFollowed, player, teamId, state))
        // mapValues walks every roster, so a player listed under two teams flips in both.
        viewModel.watchState.value = state.copy(
            playersByTeam = state.playersByTeam.mapValues { (_, roster) ->
                roster.map { if (it.id == playerId) it.copy(followed = !wasFollowed) else it }
            },
            pendingPlayerId = null,
        )
    }
}

/** Follows every player of [roster] ([ids]) of team [teamId]; the bulk marker clears. */
class FollowBlock(
    val viewModel: PlaybackViewModel, val ids: List<String>, val state: PlaybackState, val roster: List<Player>,
    val teamId: String, val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Marks the listed players followed through setRoster.
     */
    override suspend fun invoke(scope: CoroutineScope) = setRoster(viewModel, state, roster, ids, teamId, true)
}

/** Unfollows every player of [roster] ([ids]) of team [teamId]; the bulk marker clears. */
class UnfollowBlock(
    val viewModel: PlaybackViewModel, val ids: List<String>, val state: PlaybackState, val roster: List<Player>,
    val teamId: String, val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Marks the listed players unfollowed through setRoster.
     */
    override suspend fun invoke(scope: CoroutineScope) = setRoster(viewModel, state, roster, ids, teamId, false)
}

/** Loads the panel again: the signed-in viewer's favourite teams and players (AccountRepository), all followed. */
class FetchPlaybackBlock(val viewModel: PlaybackViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a signed-in session user the block returns and leaves the panel state as it was.
        val viewerId = Clerk.sessionFlow.value?.userId ?: return
        val account = AccountRepository(viewModel.api)
        // A failed team fetch also leaves the state untouched, while a failed player fetch only
        // empties the rosters.
        val teams = account.fetchTeam(viewerId).getOrNull()?.data ?: return
        val players = account.fetchPlayer(viewerId).getOrNull()?.data.orEmpty()
        // Replaces the whole state, so any field not named here takes its constructor default. A
        // team with no name shows its id, a player's title falls back from full name to name to
        // id, and players with no team id group under an empty key.
        viewModel.watchState.value = PlaybackState(
            teams = teams.map { Team(it.teamId.toString(), it.teamName ?: it.teamId.toString(), it.teamLogo, isFollowed = true) },
            playersByTeam = players.groupBy { it.teamId?.toString() ?: "" }.mapValues { (_, roster) ->
                roster.map { Player(it.playerId, true, it.playerFullName ?: it.playerName ?: it.playerId, it.image) }
            },
        )
    }
}

/** Reports the item on screen (PlaybackViewModel.reportPlaybackEvent: its airing window, under its title). */
class ReportBlock(val viewModel: PlaybackViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reports only when an item is on screen; with none, nothing is sent.
        viewModel.contentItem.value?.let { PlaybackViewModel.reportPlaybackEvent(viewModel, it) }
    }
}

/**
 * Looks the team's name up in the state's teams, and an unknown team id gives an empty name.
 */
private fun playerEvent(follow: Boolean, player: Player, teamId: String, state: PlaybackState) =
    state.teams.find { it.id == teamId }?.name.orEmpty().let { teamName ->
        if (follow) FavoritePlayerAdded(player.id, player.title, teamId, teamName, null)
        else FavoritePlayerRemoved(player.id, player.title, teamId, teamName, null)
    }

private fun setRoster(viewModel: PlaybackViewModel, state: PlaybackState, roster: List<Player>, ids: List<String>, teamId: String, follow: Boolean) {
    // Events go only to listed players whose mark actually changes. With p1 followed, p2 not, both
    // listed and follow true, only p2 sends FavoritePlayerAdded, and both end up followed.
    roster.filter { it.id in ids && it.followed != follow }.forEach { viewModel.analyticsTracker.track(playerEvent(follow, it, teamId, state)) }
    // Adding the pair replaces that team's roster in the map, or adds it when the team had none,
    // and the bulk marker clears.
    viewModel.watchState.value = state.copy(
        playersByTeam = state.playersByTeam + (teamId to roster.map { if (it.id in ids) it.copy(followed = follow) else it }),
        bulkTeamId = null,
    )
}
