/** Stand-in for the payload an SDK event carries (as app.support.Payload), which AnonymousIdFactory.onEvent receives. */
package app.support

class Payload
