/** Stand-in for AndroidX activity's adapter of an OnBackPressedCallback to a navigation-event handler (invented package backpress). */
package backpress

import backhandling.BackCallback
import navevent.NavEvent
import navevent.NavigationEventHandler
import navstate.EnabledState

class BackCallbackAdapter(
    @JvmField val callback: BackCallback,
    private val predicate: BackCallbackPredicate,
) : NavigationEventHandler(EnabledState(predicate())) {
    override fun onEventCompleted(event: NavEvent) {
        if (predicate()) callback.handleBack()
    }
}
