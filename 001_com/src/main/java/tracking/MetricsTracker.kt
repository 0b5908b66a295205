/*
 * Merges a snapshot of the shared metrics properties into an event's attributes, then forwards the
 * event through an AttributeCallback.
 */
package tracking

import app.metrics.AttributeCallback
import listeners.ListenerConfig
import metrics.MetricsHolder
import org.json.JSONObject
import reporting.NdkCrashReport

/**
 * Tracks a metrics event: adds the properties common to all events, then hands it to the router.
 * No attribute providers are registered, so the attribute step answers with none.
 */
class MetricsTracker(@JvmField val router: NdkCrashReport) {
    fun track(eventName: String, properties: ListenerConfig, isViewDuration: Boolean) {
        // Snapshots the shared properties by reparsing their JSON text under their lock, so other
        // threads' later changes don't reach this event.
        val common = synchronized(MetricsHolder.metrics.properties) { JSONObject(MetricsHolder.metrics.properties.toString()) }
        properties.addAttributes(common)
        AttributeCallback(properties, router, eventName).onSuccess(JSONObject())
    }
}
