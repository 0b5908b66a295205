/** Stand-in for Google datatransport's TransportContext (invented name transport.EventContext): the backend an event goes to, at which priority, with which extras. */
package transport

import androidx.lifecycle.g0_2
import levels.Priority

data class EventContext @JvmOverloads constructor(
    @JvmField val backendName: String,
    @JvmField val priority: Priority = Priority.DEFAULT,
    @JvmField val extras: ByteArray? = null,
) {
    companion object {
        /** A builder (g0_2 kind 13): G sets the backend, d the priority, c the extras; e builds. */
        @JvmStatic
        fun builder() = g0_2(13)
    }
}
