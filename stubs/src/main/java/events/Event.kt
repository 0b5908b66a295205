/** Stand-in for an SDK event (invented name events.Event) that AnonymousIdFactory.onEvent receives. */
package events

class Event
