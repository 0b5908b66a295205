package app.chart

import android.view.KeyEvent
import app.signin.FocusArea
import app.signin.TeamFollowToggle
import app.signin.isSelect
import app.signin.pressedKey
import model.Team

/**
 * A team tile's keys in the follow panel (app/signin/SignInScreenKt.kt, TeamItems): left and right move to the
 * neighbouring tile, down to the follow-all button, select follows or unfollows the team (the favourite team stays).
 */
class TeamItemCallback(
    private val index: Int,
    private val onIndexChange: mb.k_2,
    private val focusRequesterFor: mb.k_2,
    private val teams: List<Team>,
    private val onAreaChange: mb.k_2,
    private val followFocus: q0.w_2,
    private val favoriteTeamId: String?,
    private val team: Team,
    private val onAction: mb.k_2,
) : mb.k_2 {
    override fun invoke(value: Any?): Any? {
        val key = pressedKey(value) ?: return false
        when {
            key == KeyEvent.KEYCODE_DPAD_LEFT -> moveTo(index - 1)
            key == KeyEvent.KEYCODE_DPAD_RIGHT -> moveTo(index + 1)
            key == KeyEvent.KEYCODE_DPAD_DOWN -> {
                onAreaChange.invoke(FocusArea.FOLLOW_ALL_BUTTON)
                q0.w_2.a(followFocus)
            }
            isSelect(key) -> if (team.id != favoriteTeamId) onAction.invoke(TeamFollowToggle(team.id))
            else -> return false
        }
        return true
    }

    /** Selects and focuses the tile at [target]; past either end the focus stays. */
    private fun moveTo(target: Int) {
        val next = teams.getOrNull(target) ?: return
        onIndexChange.invoke(target)
        q0.w_2.a(focusRequesterFor.invoke(next.id) as q0.w_2)
    }
}
