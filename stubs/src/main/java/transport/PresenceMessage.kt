/** Stand-in for the cast receiver's presence message (invented package transport). */
package transport

open class PresenceMessage(@JvmField val payload: Any? = null)
