/** Stand-in for the overlay SDK's configuration observer (invented package messaging): once the bridge is ready, the current configuration is applied. */
package messaging

import android.content.res.Configuration

open class ConfigurationObserver {
    @JvmField var isBridgeReady = false
    @JvmField var pendingMessage: String? = null
    @JvmField var applied: Configuration? = null

    companion object {
        @JvmStatic fun applyConfiguration(observer: ConfigurationObserver, configuration: Configuration) { observer.applied = configuration }
    }
}
