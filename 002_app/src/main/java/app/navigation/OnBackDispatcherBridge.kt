/*
 * Routes a screen's back handling to one of two dispatchers, preferring the event dispatcher
 * whenever it was given. Both dispatchers are fixed vals, so registerCallback and dispatchBack
 * always take the same branch for a given bridge.
 */
package app.navigation

import backhandling.BackCallback
import backpress.BackCallbackAdapter
import backpress.BackCallbackPredicate
import backpress.BackDispatcher
import navevent.EventDispatcher
import screen.ScreenPresenter

/**
 * Registers and dispatches a [ScreenPresenter]'s callbacks through [eventDispatcher] when it is
 * present, and through [backDispatcher] otherwise.
 */
internal class OnBackDispatcherBridge(
    val eventDispatcher: EventDispatcher?,
    val backDispatcher: BackDispatcher?,
) {
    init {
        // The Elvis makes the check pass when either dispatcher is non-null, which is why both
        // later when blocks can treat their else branch as impossible.
        requireNotNull(eventDispatcher ?: backDispatcher) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) " +
                "must be non-null."
        }
    }

    fun registerCallback(screen: ScreenPresenter) {
        when {
            eventDispatcher != null ->
                eventDispatcher.addCallback(screen.callback as PresenterEventCallback)
            backDispatcher != null -> {
                val screenBackCallback = screen.backCallback as BackCallback
                val predicate = BackCallbackPredicate(screenBackCallback, null)
                val backCallbackAdapter = BackCallbackAdapter(screenBackCallback, predicate)
                // Each registerCallback call adds one more adapter to the callback's list, so
                // registering the same screen twice leaves two adapters, both registered with the
                // dispatcher.
                screenBackCallback.adapters.add(backCallbackAdapter)
                backDispatcher.navigationDispatcher.addCallback(backCallbackAdapter)
            }
            else -> error("Unreachable")
        }
    }

    fun dispatchBack(screen: ScreenPresenter) {
        when {
            eventDispatcher != null -> {
                val screenCallback = screen.callback as PresenterEventCallback
                screenCallback.dispatchOnCompleted()
            }
            backDispatcher != null -> {
                val screenBackCallback = screen.backCallback as BackCallback
                screenBackCallback.handleBack()
            }
            else -> error("Unreachable")
        }
    }
}
