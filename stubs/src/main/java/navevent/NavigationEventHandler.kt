/** Stand-in for AndroidX navigationevent's NavigationEventCallback (invented package navevent): receives a back gesture's start, progress, completion and cancel while enabled. */
package navevent

import navstate.EnabledState

abstract class NavigationEventHandler(@JvmField val enabledState: EnabledState) {
    var isEnabled: Boolean = enabledState.enabled

    open fun onEventStarted() {}

    open fun onEventProgressed() {}

    open fun onEventCompleted(event: NavEvent) {}

    open fun onEventCanceled(navigationEvent: NavEvent) {}

    /** Completes a gesture on this handler directly, as a dispatcher does for the topmost one. */
    fun dispatchOnCompleted() = onEventCompleted(NavEvent(1f))
}
