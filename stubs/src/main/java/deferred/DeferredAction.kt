/** Stand-in for Google datatransport's scheduler lambdas (invented name deferred.DeferredAction): kind 5 stores a decorated event in the scheduler's event store. */
package deferred

import scheduling.EventScheduler
import transport.EventContext
import transport.EventRecord

class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (first as EventScheduler).eventStore.add((second as EventContext) to (third as EventRecord))
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
