/*
 * Writes a Boolean into an untyped Compose state holder; a null holder throws
 * NullPointerException.
 */
package app.playback

import androidx.compose.runtime.MutableState

/** Player screen state writes (StateSetterAction kind 27). */
object PlayerStates {
    /** Stores [value] in [state]. */
    fun updateState(state: MutableState<Any?>?, value: Boolean) {
        state!!.value = value
    }
}
