/** Stand-in for Google datatransport's EventInternal (invented name transport.EventRecord): one event to send, with its metadata. */
package transport

import events.EventBuilder

data class EventRecord @JvmOverloads constructor(
    val name: String,
    val payload: ByteArray?,
    val metadata: Map<String, String> = emptyMap(),
) {
    fun toBuilder() = EventBuilder(this)
}
