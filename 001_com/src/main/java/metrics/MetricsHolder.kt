/*
 * Process-wide metrics state, reached through the companion's metrics field. init builds the chain
 * once: a ListenerConfig over the ConfigManager, wrapped in the router, wrapped in the tracker.
 * addProperties merges keys into the shared properties object.
 */
package metrics

import android.content.Context
import app.config.ConfigManager
import listeners.ListenerConfig
import org.json.JSONObject
import reporting.NdkCrashReport
import tracking.MetricsTracker

/**
 * The receiver's metrics: the properties added to every event, and once [init] ran, the tracker
 * that sends events through the router to the endpoints of the config.
 */
class MetricsHolder {
    @Volatile var initialized = false
    @Volatile var metricsImpl: Any? = null
    val properties = JSONObject()

    fun init(context: Context?) {
        if (!initialized) {
            metricsImpl = MetricsTracker(NdkCrashReport(ListenerConfig(ConfigManager.getInstance())))
            initialized = true
        }
    }

    fun addProperties(json: JSONObject) {
        // Locks on properties so that two concurrent merges don't interleave; a key that is
        // already present is overwritten by the newer value.
        synchronized(properties) {
            for (key in json.keys()) properties.put(key, json.get(key))
        }
    }

    companion object {
        @JvmField val metrics = MetricsHolder()
    }
}
