/*
 * Stores an incoming value in a state and forwards it to a callback, with kind choosing how the
 * value is read.
 */
package app.player

import androidx.compose.runtime.MutableState
import app.data.Channel
import app.guide.GuideProgram
import app.guide.GuideState

class FocusChangeHandler(
    val callback: (Any?) -> Any?,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val boolVal = value as Boolean
                state.value = boolVal
                callback(boolVal)
            }
            1 -> {
                val focusState = value as q0.A_2
                state.value = focusState.b()
                callback(focusState.b())
            }
            // Kind 2 leaves the state untouched. It reads the current GuideState, finds the first
            // channel whose id equals the program's channelId (null if none), and passes the
            // program's details to the callback.
            2 -> {
                val obj = value as GuideProgram
                val m = state.value as GuideState
                val item = obj.toDetails(m.channels.firstOrNull { it.id == obj.channelId } as Channel?)
                callback(item)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and reads a() where kind 1 reads b().
                val focusState = value as q0.A_2
                state.value = focusState.a()
                callback(focusState.a())
            }
        }
    }
}
