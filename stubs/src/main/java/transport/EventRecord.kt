/** Stand-in for Google datatransport's EventInternal (invented name transport.EventRecord): one event to send. */
package transport

data class EventRecord(val name: String, val payload: ByteArray?)
