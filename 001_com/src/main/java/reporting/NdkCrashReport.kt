/*
 * track wraps each event in an AttributeCallback and either settles it at once or queues it on the
 * manager.
 */
package reporting

import app.config.ConfigManager
import app.config.SdkMode
import app.metrics.AttributeCallback
import listeners.ListenerConfig

/**
 * The metrics router: an event goes to its [destination] once the config is there (the routes
 * come from the config's metrics section); an event tracked while the config is still being
 * fetched waits for it, and is dropped if the fetch fails.
 */
class NdkCrashReport(@JvmField val destination: Any?) {
    fun track(eventName: String, eventData: ListenerConfig) {
        val callback = AttributeCallback(eventName, this, eventData)
        val manager = ConfigManager.getInstance()
        // The initialising test and the add share the ConfigManager class lock, so they happen as
        // one step.
        synchronized(ConfigManager::class.java) {
            if (manager.initialising) {
                manager.listeners.add(callback)
                return
            }
        }
        // Runs outside the lock: any mode other than ACTIVE ends in onError with "INACTIVE".
        if (manager.sdkMode == SdkMode.ACTIVE) callback.onSuccess(manager.sdkMode)
        else callback.onError(command.CommandError("INACTIVE", "No config"))
    }
}
