/** Stand-in for a RUM SDK's batch writer context (invented package events): the events written to one batch. */
package events

class EventBatch {
    @JvmField
    val events = ArrayList<Any?>()
}
