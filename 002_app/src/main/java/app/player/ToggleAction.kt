/*
 * Returns onToggle's result, or null when no toggle was given; invoke reads only onToggle.
 */
package app.player

import androidx.compose.runtime.MutableState

/** The player overlay's toggle (ConditionalContent): runs [onToggle]; [transitionState] is the transition it was built with; [kind] tells the call site. */
class ToggleAction(val onToggle: (() -> Any?)?, val transitionState: MutableState<Any?>?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = onToggle?.invoke()
}
