/** Stand-in for Google datatransport's TransportBackend (invented name backends.EventDecorator): decorates an event before it is stored. */
package backends

import transport.EventRecord

fun interface EventDecorator {
    fun decorate(event: EventRecord): EventRecord
}
