package app.signin

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.player.StateSetterAction
import app.player.StateSetterLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The follow panel's focus-area setters, as SignInContent builds them over its one focus-area state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowPanelFocusTest {
    @Test fun theFollowAllButtonTakesTheFocusAreaOnlyWhenItGainsFocus() {
        val area = mutableStateOf<Any?>(FocusArea.TEAMS)
        val followAll = StateSetterAction(area, 10)
        followAll(false)
        assertEquals(FocusArea.TEAMS, area.value)
        followAll(true)
        assertEquals(FocusArea.FOLLOW_ALL_BUTTON, area.value)
        StateSetterAction(area, 9)(FocusArea.TEAMS)
        assertEquals(FocusArea.TEAMS, area.value)
    }

    @Test fun thePromptsAndThePlayersListEachTakeTheirOwnArea() {
        val area = mutableStateOf<Any?>(FocusArea.TEAMS)
        val seen = listOf(10, 11, 12, 9).map { kind -> StateSetterLambda(area, kind)(); area.value }
        assertEquals(listOf(FocusArea.SIGN_IN, FocusArea.RETRY_BUTTON, FocusArea.PLAYERS, FocusArea.SIGN_IN), seen)
    }
}
