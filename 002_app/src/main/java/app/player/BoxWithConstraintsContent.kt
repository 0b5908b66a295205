/*
 * Supplies the body of a constraint-aware box. When composerImpl.T allows it, the body reads the
 * navigation destination and two width values and passes them to content.i, together with the
 * focus requesters, two stored callbacks and the expanded flag; otherwise it calls W. The index
 * callback is rebuilt whenever the selection state object changes. The pending callback is created
 * once and then reused from its slot.
 */
package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class BoxWithConstraintsContent(
    val content: f0.d_2,
    val navigationState: NavigationState,
    val menuFocusRequester: q0.w_2?,
    val contentFocusRequester: q0.w_2?,
    val selectionState: MutableState<Any?>?,
    val overlayFocusRequester: q0.w_2?,
    val expanded: Boolean,
    val minWidthState: X.Z_2,
    val maxWidthState: X.Z_2,
    val maxHeightState: X.Z_2?,
    val pendingState: MutableState<Any?>?
) : (G.t, Composer, Int) -> Unit {

    override fun invoke(scope: G.t, composer: Composer, changed: Int) {
        // Skip the body when the composer reports nothing changed.
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as X.s_2
        if (composerImpl.T(changed and 1, shouldRun)) {
            val destination = navigationState.destination
            val minSize = (minWidthState as X.h0_2).h()
            val maxSize = (maxWidthState as X.h0_2).h()
            val selection = selectionState
            val selectionChanged = composerImpl.g(selection)
            var onIndexChange = composerImpl.Q()
            val empty = X.m.a
            // IndexUpdateAction captures both maxHeightState and selection, but only selection is
            // compared. A new maxHeightState on its own keeps the old action.
            if (selectionChanged || onIndexChange == empty) {
                onIndexChange = IndexUpdateAction(0, maxHeightState, selection)
                composerImpl.m0(onIndexChange)
            }
            var onPending = composerImpl.Q()
            if (onPending == empty) {
                // On the first pass pendingState must be non-null, or the !! throws
                // NullPointerException. Later passes reuse the stored setter and never read
                // pendingState.
                onPending = StateSetterLambda(pendingState!!, 1)
                composerImpl.m0(onPending)
            }
            val description = expanded
            content.i(
                destination,
                menuFocusRequester,
                minSize,
                maxSize,
                contentFocusRequester,
                onIndexChange,
                onPending,
                overlayFocusRequester,
                description,
                composerImpl,
                14180400
            )
        } else {
            composerImpl.W()
        }
    }
}
