/*
 * Supplies the sign-in follow panel's callbacks as objects that hold the composable's state: the
 * focus area, team index, scroll index and phase, and a map of team tile requesters keyed by team
 * id. Key handlers read a press, move the area and indices, and hand SignInMethod actions to
 * onAction. The focus listener marks the focused team, and the effects reset indices and area when
 * the sign-in state, the team list or the selected team changes. The recompose objects call a
 * composable again with their stored arguments, and all of them share the same holders.
 */
package app.signin

import android.view.KeyEvent
import app.ui.option.ThumbnailOption
import model.Player
import model.Team
import model.ThumbnailData
import state.LoadFailed
import state.SignInRequired
import state.SignInState
import state.TeamsLoaded
import state.TeamsPreview

// The follow panel's parts that SignInScreenKt.kt names: its focus areas, key and focus handlers, effects and
// recompose lambdas. They run where SignInContent runs: on the stand-in composer (GUIDE point 6).

/** Which part of the follow panel holds focus (the same enum as StateSetterAction's FollowButton and StateSetterLambda's FocusTarget). */
enum class FocusArea { TEAMS, FOLLOW_ALL_BUTTON, PLAYERS, SIGN_IN, RETRY_BUTTON }

/** The players list's scroll: INITIAL until the selection moves in it, then FOLLOWING the selected row. */
enum class ScrollPhase { INITIAL, FOLLOWING }

/** The key code of a key press, or null for anything else (a release, another event). */
internal fun pressedKey(value: Any?): Int? {
    // Anything that isn't a KeyEvent, and any action other than ACTION_DOWN, gives null, so the
    // handlers below return false for it.
    val event = value as? KeyEvent ?: return null
    return if (event.action == KeyEvent.ACTION_DOWN) event.keyCode else null
}

/** Whether the key selects (centre or enter). */
internal fun isSelect(key: Int): Boolean =
    key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_NUMPAD_ENTER

/** SignInContent's decompiled call of ThumbnailOption.drawThumbnail with an explicit composer: a composable can't run on the stand-in composer, so there the tile composes nothing (GUIDE point 6). */
@Suppress("UNUSED_PARAMETER")
operator fun ThumbnailOption.invoke(
    modifier: l0.n_2, item: ThumbnailData, selected: Boolean, enabled: Boolean, warning: Boolean,
    onFocusChanged: mb.k_2, onKeyEvent: mb.k_2, composer: X.n_2, changed: Int, default: Int,
) = Unit

/** The focus requester of a team's tile, by team id (variant 0 loaded, 1 preview). */
class FocusRequesterLookup(private val requesters: MutableMap<String, q0.w_2>, private val variant: Int) : mb.k_2 {
    /**
     * The value must be a String team id, or the cast throws; variant plays no part in the lookup.
     */
    override fun invoke(value: Any?): Any? = getOrCreateState(value as String, requesters)
}

/** Selects the team at the index it is given (variant 0 loaded, 1 preview). */
class TeamIndexSetter(private val teamIndex: X.Z_2, private val variant: Int) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        // The given value must be an Int index, or the cast throws.
        updateIndex(teamIndex, value as Int)
        return Ya.C_2.a
    }
}

/** A team tile's focus listener: the focused tile becomes the selected team, in the TEAMS area, and the panel is told which team is looked at. */
class TeamKeyHandler(
    private val onIndexChange: mb.k_2,
    private val index: Int,
    private val onAreaChange: mb.k_2,
    private val onAction: mb.k_2,
    private val team: Team,
) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        // Nothing happens unless a() holds; then the index is set first, the area second, and the
        // TeamFocused action goes last, carrying the team's name rather than its id.
        if ((value as q0.A_2).a()) {
            onIndexChange.invoke(index)
            onAreaChange.invoke(FocusArea.TEAMS)
            onAction.invoke(TeamFocused(team.name))
        }
        return Ya.C_2.a
    }
}

/**
 * The follow-all button's keys: up goes back to the selected team's tile, down into the players list (from its
 * first row), select follows every player of the team, or unfollows them all when all are followed.
 */
class FollowAllHandler(
    private val teams: List<Team>,
    private val players: List<Player>,
    private val playerListFocus: q0.w_2,
    private val state: SignInState,
    private val selectedTeamId: String?,
    private val focusArea: X.a0_2,
    private val teamIndex: X.Z_2,
    private val focusRequesters: MutableMap<String, q0.w_2>,
    private val scrollPhase: X.a0_2,
    private val scrollIndex: X.Z_2,
    private val allFollowed: Boolean,
    private val onAction: mb.k_2,
) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        // A non-press returns false; every key handled below returns true, even when it then does
        // nothing.
        val key = pressedKey(value) ?: return false
        when {
            key == KeyEvent.KEYCODE_DPAD_UP -> {
                // A selected index outside the team list consumes the key without moving the area.
                val team = teams.getOrNull((teamIndex as X.h0_2).h()) ?: return true
                focusArea.value = FocusArea.TEAMS
                q0.w_2.a(getOrCreateState(team.id, focusRequesters))
            }
            key == KeyEvent.KEYCODE_DPAD_DOWN -> {
                // An empty list takes no focus.
                if (players.isEmpty()) return true
                focusArea.value = FocusArea.PLAYERS
                // Entering the list always starts at the first row with the INITIAL phase, which
                // is the row PlayerKeyHandler treats as the top for going back up.
                updateIndex(scrollIndex, 0)
                scrollPhase.value = ScrollPhase.INITIAL
                q0.w_2.a(playerListFocus)
            }
            isSelect(key) -> {
                // In the preview, or with no selected team, the key is consumed and no action is
                // sent.
                if (state !is TeamsLoaded || selectedTeamId == null) return true
                // When allFollowed is true, select sends an unfollow instead, so pressing it twice
                // toggles the team's players back.
                onAction.invoke(if (allFollowed) UnfollowAllPlayers(selectedTeamId) else FollowAllPlayers(selectedTeamId))
            }
            else -> return false
        }
        return true
    }
}

/**
 * The players list's keys: up and down move the selected row (up from the first row goes to the follow-all button),
 * select follows or unfollows the selected player.
 */
class PlayerKeyHandler(
    private val followButtonFocus: q0.w_2,
    private val players: List<Player>,
    private val focusArea: X.a0_2,
    private val scrollIndex: X.Z_2,
    private val scrollPhase: X.a0_2,
    private val state: SignInState,
    private val onAction: mb.k_2,
) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        val key = pressedKey(value) ?: return false
        val index = (scrollIndex as X.h0_2).h()
        when {
            // This case must come before the plain up case; otherwise up at row 0 would move to
            // row -1.
            key == KeyEvent.KEYCODE_DPAD_UP && index == 0 -> {
                focusArea.value = FocusArea.FOLLOW_ALL_BUTTON
                q0.w_2.a(followButtonFocus)
            }
            key == KeyEvent.KEYCODE_DPAD_UP -> move(index - 1)
            // Down stops at the last row but still consumes the key: with five players, row 4
            // stays row 4, and an empty list never moves.
            key == KeyEvent.KEYCODE_DPAD_DOWN -> if (index < players.lastIndex) move(index + 1)
            isSelect(key) -> {
                // getOrNull covers an index past a shortened list; outside TeamsLoaded, select is
                // consumed without an action.
                val player = players.getOrNull(index)
                if (state is TeamsLoaded && player != null) onAction.invoke(PlayerFollowToggle(player.id))
            }
            else -> return false
        }
        return true
    }

    /**
     * Any move inside the list switches to FOLLOWING, which only entering the list and a team
     * change set back to INITIAL.
     */
    private fun move(index: Int) {
        updateIndex(scrollIndex, index)
        scrollPhase.value = ScrollPhase.FOLLOWING
    }
}

/** The key handlers of the preview's follow row and players list: signed out, they take no key. */
object EmptyHandlers {
    /**
     * Both return false for every event, so no key is handled here.
     */
    val followKey: mb.k_2 = mb.k_2 { false }
    val playerKey: mb.k_2 = mb.k_2 { false }
}

/** Once the teams are there (not loading), focus goes to the selected team's tile when the TEAMS area holds it. */
class InitialFocusEffect(
    private val teamIndex: X.Z_2,
    private val focusArea: X.a0_2,
    private val continuation: Any?,
    private val teams: List<Team>,
    private val focusRequesters: MutableMap<String, q0.w_2>,
    private val isLoading: Boolean,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Waits for loading to end and acts only while the TEAMS area holds focus, so another area
        // isn't overridden.
        if (!isLoading && focusArea.value == FocusArea.TEAMS) {
            // An index past the list falls back to the first team; with no teams at all, nothing
            // is done.
            val team = teams.getOrNull((teamIndex as X.h0_2).h()) ?: teams.firstOrNull()
            if (team != null) q0.w_2.a(getOrCreateState(team.id, focusRequesters))
        }
        return Ya.C_2.a
    }
}

/** A new state moves focus: signed out to the sign-in button, a failure to retry, loaded teams back to the first team. */
class StateChangedEffect(
    private val state: SignInState,
    private val retryFocus: q0.w_2,
    private val signInFocus: q0.w_2,
    private val focusArea: X.a0_2,
    private val teamIndex: X.Z_2,
    private val continuation: Any?,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Signed out and preview both go to sign-in and a failure goes to retry; any other state
        // leaves focus where it is.
        when (state) {
            is SignInRequired, is TeamsPreview -> {
                focusArea.value = FocusArea.SIGN_IN
                q0.w_2.a(signInFocus)
            }
            is LoadFailed -> {
                focusArea.value = FocusArea.RETRY_BUTTON
                q0.w_2.a(retryFocus)
            }
            is TeamsLoaded -> if (focusArea.value == FocusArea.SIGN_IN || focusArea.value == FocusArea.RETRY_BUTTON) {
                focusArea.value = FocusArea.TEAMS
                updateIndex(teamIndex, TEAM_DEFAULT_INDEX)
            }
            else -> Unit
        }
        return Ya.C_2.a
    }
}

/** When the number of teams changes, a selection past the end goes back to the first team. */
class TeamsChangedEffect(
    private val teamIndex: X.Z_2,
    private val focusArea: X.a0_2,
    private val continuation: Any?,
    private val teams: List<Team>,
    private val focusRequesters: MutableMap<String, q0.w_2>,
    private val isLoading: Boolean,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Skipped while loading; for example, index 7 with 5 teams resets, and so does index 0
        // once the list is empty.
        if (!isLoading && (teamIndex as X.h0_2).h() >= teams.size) updateIndex(teamIndex, TEAM_DEFAULT_INDEX)
        return Ya.C_2.a
    }
}

/** Another team: its players list starts again at the first row. */
class TeamIndexEffect(
    private val listState: I.y_2,
    private val scrollIndex: X.Z_2,
    private val playerIndex: X.Z_2,
    private val scrollPhase: X.a0_2,
    private val continuation: Any?,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Both indices go to row 0 and the phase goes back to INITIAL, matching how
        // FollowAllHandler enters the list.
        updateIndex(scrollIndex, 0)
        updateIndex(playerIndex, 0)
        scrollPhase.value = ScrollPhase.INITIAL
        return Ya.C_2.a
    }
}

/** The selected player row follows the scroll index. */
class ScrollIndexEffect(
    private val listState: I.y_2,
    private val scrollIndex: X.Z_2,
    private val playerIndex: X.Z_2,
    private val scrollPhase: X.a0_2,
    private val continuation: Any?,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // The player index takes the scroll index's latest value, so the selected row is always
        // the one the keys last moved to.
        updateIndex(playerIndex, (scrollIndex as X.h0_2).h())
        return Ya.C_2.a
    }
}

/** Composes the prompt again with its arguments (which 1: AuthPrompt, the retry prompt; 0: SignInPrompt). */
class PromptRecompose(
    private val focused: Boolean,
    private val focusRequester: q0.w_2,
    private val onFocus: mb.a_2,
    private val onKey: mb.k_2,
    private val modifier: l0.n_2,
    private val changed: Int,
    private val which: Int,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any which other than 1 composes SignInPrompt; first becomes the composer argument, and
        // changed gets its lowest bit set.
        if (which == 1) {
            AuthPrompt(focused, focusRequester, onFocus, onKey, modifier, first as X.n_2, changed or 1)
        } else {
            SignInPrompt(focused, focusRequester, onFocus, onKey, modifier, first as X.n_2, changed or 1)
        }
        return Ya.C_2.a
    }
}

/** Composes StatusMessage again with its arguments. */
class StatusMessageRecompose(
    private val teamName: String,
    private val focused: Boolean,
    private val allFollowed: Boolean,
    private val teamFollowed: Boolean,
    private val focusRequester: q0.w_2,
    private val onFocusChange: mb.k_2,
    private val onKey: mb.k_2,
    private val modifier: l0.n_2,
    private val changed: Int,
) : mb.n_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Like the prompts, it passes first as the composer and sets the lowest bit of changed.
        StatusMessage(teamName, focused, allFollowed, teamFollowed, focusRequester, onFocusChange, onKey, modifier, first as X.n_2, changed or 1)
        return Ya.C_2.a
    }
}

/** Composes the players list (TeamSelector) or the team row (TeamItems) again with its arguments. */
@Suppress("UNCHECKED_CAST")
class TeamListRecompose private constructor(private val args: Array<Any?>, private val teamRow: Boolean) : mb.n_2 {
    /**
     * Both constructors pack eleven arguments into one array with changed at index 10; invoke
     * casts by position, so reordering a constructor means reordering its casts too.
     */
    constructor(
        players: List<Player>, selectedIndex: Int, focusArea: FocusArea, favoritePlayerId: String?, emptyMessage: String?,
        listState: I.y_2, focusRequester: q0.w_2, onFocus: mb.a_2, onKey: mb.k_2, modifier: l0.n_2, changed: Int,
    ) : this(arrayOf(players, selectedIndex, focusArea, favoritePlayerId, emptyMessage, listState, focusRequester, onFocus, onKey, modifier, changed), false)

    constructor(
        teams: List<Team>, selectedIndex: Int, focusArea: FocusArea, favoriteTeamId: String?, focusRequesterFor: mb.k_2,
        onIndexChange: mb.k_2, onAreaChange: mb.k_2, followFocus: q0.w_2, onAction: mb.k_2, modifier: l0.n_2, changed: Int,
    ) : this(arrayOf(teams, selectedIndex, focusArea, favoriteTeamId, focusRequesterFor, onIndexChange, onAreaChange, followFocus, onAction, modifier, changed), true)

    override fun invoke(first: Any?, second: Any?): Any? {
        val a = args
        // Index 10 holds changed in both layouts, so it is read before the branch.
        val changed = (a[10] as Int) or 1
        if (teamRow) {
            // The team row's array holds a requester lookup and handlers where the players list
            // holds an empty message, list state and a focus callback, so the casts differ from
            // index 4 to 8.
            TeamItems(
                a[0] as List<Team>, a[1] as Int, a[2] as FocusArea, a[3] as String?, a[4] as mb.k_2, a[5] as mb.k_2,
                a[6] as mb.k_2, a[7] as q0.w_2, a[8] as mb.k_2, a[9] as l0.n_2, first as X.n_2, changed,
            )
        } else {
            TeamSelector(
                a[0] as List<Player>, a[1] as Int, a[2] as FocusArea, a[3] as String?, a[4] as String?, a[5] as I.y_2,
                a[6] as q0.w_2, a[7] as mb.a_2, a[8] as mb.k_2, a[9] as l0.n_2, first as X.n_2, changed,
            )
        }
        return Ya.C_2.a
    }
}
