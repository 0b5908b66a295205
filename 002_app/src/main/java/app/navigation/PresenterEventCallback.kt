/*
 * Relays the four navigation event phases to the owning screen's matching hooks; only completion
 * passes data on, wrapping the event in an EventWrapper, while start, progress and cancel pass
 * nothing.
 */
package app.navigation

import backpress.EventWrapper
import navevent.NavEvent
import navevent.NavigationEventHandler
import navstate.EnabledState
import screen.ScreenPresenter

/**
 * Forwards navigation events to a [ScreenPresenter].
 */
internal class PresenterEventCallback(
    val owner: ScreenPresenter,
    enabledState: EnabledState,
) : NavigationEventHandler(enabledState = enabledState) {

    // Starts out disabled.
    init {
        isEnabled = false
    }

    override fun onEventStarted() {
        owner.if_start()
    }

    override fun onEventProgressed() {
        owner.if_progress()
    }

    override fun onEventCompleted(event: NavEvent) {
        owner.if_completed(EventWrapper(event))
    }

    override fun onEventCanceled(navigationEvent: NavEvent) {
        owner.if_canceled()
    }
}
