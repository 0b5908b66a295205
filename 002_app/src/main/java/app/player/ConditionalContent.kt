/*
 * Shows the player overlay as the content of an animated visibility block, passing the visible
 * flag and overlay model straight through. The toggle lambda is wrapped in a ToggleAction together
 * with transitionSpec and stored in a slot.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.overlay.PlayerOverlayKt
import app.playback.PlayerOverlayModel

class ConditionalContent(
    val visible: Boolean,
    val contentTarget: PlayerOverlayModel?,
    val onToggle: (() -> Any?)?,
    val transitionSpec: MutableState<Any?>?
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val composerImpl = composer as X.s_2
        val toggle = onToggle
        val toggleChanged = composerImpl.g(toggle)
        var remembered = composerImpl.Q()
        // The action is rebuilt only when the toggle lambda differs or the slot holds X.m.a. A
        // change to transitionSpec alone keeps the old action.
        if (toggleChanged || remembered == X.m.a) {
            remembered = ToggleAction(toggle, transitionSpec, 0)
            composerImpl.m0(remembered)
        }
        PlayerOverlayKt.PlayerOverlay(
            visible,
            contentTarget,
            remembered as () -> Any?,
            null,
            composerImpl,
            0
        )
    }
}
