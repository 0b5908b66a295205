/*
 * Writes a value derived from its argument into a state, with kind picking the conversion. Most
 * kinds force the state with !!, so a null state throws there. Kind 4 tolerates null, and kind 27
 * hands the state on as it is.
 */
package app.player

import androidx.compose.runtime.MutableState
import app.playback.PlaybackOption
import app.playback.PlayerStates
import app.signin.FocusArea as FollowButton

class StateSetterAction(
    val state: MutableState<Any?>?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 11, 17 -> state!!.value = (value as q0.A_2).a()
            3 -> {
                val pair = value as O.i_2
                // The pair's c flag decides whether b or a is stored.
                state!!.value =
                    if (pair.c) pair.b else pair.a
            }
            4 -> {
                val list = value as List<*>
                state?.value = list
            }
            9 -> state!!.value = value as FollowButton
            10 -> {
                // A false value leaves the state unchanged; only true sets FOLLOW_ALL_BUTTON.
                if (value as Boolean)
                    state!!.value =
                        FollowButton.FOLLOW_ALL_BUTTON
            }
            20, 22 -> {
                val layer = value as s0.L_2
                // Here the state is read rather than written: true gives 18.0f, false gives 0.0f,
                // and a state that is not a Boolean fails the cast.
                layer.n(if (state!!.value as Boolean) 18.0f else 0.0f)
                layer.h(true)
                layer.q(M.f_2.a)
            }
            24, 25 -> state!!.value = value as Boolean
            26 -> state!!.value = value as PlaybackOption
            27 -> PlayerStates.updateState(state, value as Boolean)
            else -> state!!.value = (value as q0.A_2).b()
        }
    }
}
