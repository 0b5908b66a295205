/** Stand-in for a logging SDK's log event (invented package logs): what one log line carries when it is written. */
package logs

import site.SiteResolutionEvent

class EventWriteScope(
    @JvmField val source: String,
    @JvmField val level: Int,
    @JvmField val message: String,
    @JvmField val throwable: Throwable?,
    @JvmField val attributes: Map<String, *>,
    @JvmField val tags: Set<String>,
    @JvmField val timestamp: Long,
    @JvmField val threadName: String,
    @JvmField val context: SiteResolutionEvent,
    @JvmField val loggerName: String,
)
