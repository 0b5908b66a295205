/** Stand-in for AndroidX navigationevent's NavigationEventDispatcher (invented package navevent): the last added enabled handler gets the back event. */
package navevent

class EventDispatcher {
    @JvmField
    val callbacks = ArrayList<NavigationEventHandler>()

    fun addCallback(callback: NavigationEventHandler) {
        callbacks.add(callback)
    }

    fun dispatchOnCompleted() {
        callbacks.lastOrNull { it.isEnabled }?.dispatchOnCompleted()
    }
}
