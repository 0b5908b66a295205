/** Stand-in for a RUM SDK's DataWriter (invented package events): writes one event into a batch with an event type code. */
package events

fun interface EventWriter {
    fun write(batch: EventBatch, event: Any?, eventType: Int): Boolean
}
