/** Stand-in for Datadog's DataStoreReadCallback (invented name callbacks.UuidCallback): the one-argument action functions.SingleArgAction, which gets the stored id, or null when there is none. */
package callbacks

typealias UuidCallback = functions.SingleArgAction
