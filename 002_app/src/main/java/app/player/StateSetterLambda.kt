/*
 * A no-argument callback that either writes a fixed value into the captured MutableState or reads
 * from it, chosen by kind. Kinds 4 to 8 read the state as a list or a function and return a
 * result; every other kind stores true, false or a FocusArea target and returns Unit.
 */
package app.player

import androidx.compose.runtime.MutableState
import app.signin.FocusArea as FocusTarget

class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.value = true
                return Unit
            }
            1 -> {
                state.value = false
                return Unit
            }
            2 -> {
                state.value = true
                return Unit
            }
            3 -> {
                state.value = false
                return Unit
            }
            4 -> {
                val source = state.value as List<*>
                val dest = ArrayList<Any?>()
                for (element in source) {
                    // Builds a new list of the elements whose nested value equals "composable",
                    // leaving the state's own list unchanged.
                    if ((element as E3.j_2).b.a == "composable") {
                        dest.add(element)
                    }
                }
                return dest
            }
            5 -> return I.i_2(state.value as Function1<Any?, Unit>)
            6 -> return J.h_2(state.value as Function1<Any?, Unit>)
            // The stored function is called on each invocation, and its result is returned.
            7 -> return (state.value as Function0<Any?>).invoke() as K.z_2
            8 -> return state?.value as List<*>?
            9 -> {
                state.value = FocusTarget.SIGN_IN
                return Unit
            }
            10 -> {
                state.value = FocusTarget.SIGN_IN
                return Unit
            }
            11 -> {
                state.value = FocusTarget.RETRY_BUTTON
                return Unit
            }
            12 -> {
                state.value = FocusTarget.PLAYERS
                return Unit
            }
            13 -> {
                state.value = true
                return Unit
            }
            14 -> {
                state.value = false
                return Unit
            }
            15 -> {
                state.value = false
                return Unit
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
