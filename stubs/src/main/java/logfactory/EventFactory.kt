/** Stand-in for a logging SDK's LogGenerator (invented package logfactory): builds a log event from the logger's settings and the call's values. */
package logfactory

import logs.EventWriteScope
import site.SiteResolutionEvent
import tracking.TrackingConfig

object EventFactory {
    /**
     * Ignores attachNetworkInfo, bundleWithTraces and bundleWithRum. Datadog's generator adds
     * network, trace and RUM context from them.
     */
    @JvmStatic
    fun create(
        config: TrackingConfig,
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, *>,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        context: SiteResolutionEvent,
        attachNetworkInfo: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean,
        bundleWithRum: Boolean,
    ): EventWriteScope =
        EventWriteScope(config.source, level, message, throwable, attributes, tags, timestamp, threadName, context, loggerName)
}
