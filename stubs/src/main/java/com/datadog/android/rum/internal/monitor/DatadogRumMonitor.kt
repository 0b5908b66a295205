/** Stand-in for the RUM SDK's monitor as the compiled app reads it under R8 names: f its root scope, whose d() is the active view scope, whose c() is that view's context. */
package com.datadog.android.rum.internal.monitor

class DatadogRumMonitor(@JvmField val f: RootScope) {
    class ViewContext(@JvmField val id: String, @JvmField val status: Int)

    fun interface ViewScope {
        fun c(): ViewContext
    }

    fun interface RootScope {
        fun d(): ViewScope?
    }
}
