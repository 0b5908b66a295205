/** Stand-in for Google datatransport's DefaultScheduler (invented name scheduling.EventScheduler): its backends by name, its guard and its event store. */
package scheduling

import guard.CriticalSection
import transport.EventContext
import transport.EventRecord
import java.util.logging.Logger

class EventScheduler(
    @JvmField val backendRegistry: Map<String, Any>,
    @JvmField val workGuard: Any = CriticalSection()
) {
    /** The events stored for sending, with the context each goes to. */
    @JvmField
    val eventStore: MutableList<Pair<EventContext, EventRecord>> = mutableListOf()

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("TransportRuntime.DefaultScheduler")
    }
}
