/** Stand-in for Datadog session replay's view record (invented name replay.ViewRecord). */
package replay

class ViewRecord(@JvmField val viewId: String, @JvmField val documentVersion: Long, @JvmField val hasAccessibility: Boolean)
