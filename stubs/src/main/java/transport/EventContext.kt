/** Stand-in for Google datatransport's TransportContext (invented name transport.EventContext): the backend an event goes to. */
package transport

data class EventContext(@JvmField val backendName: String)
