/** Stand-in for the cast receiver's presence extension (invented package presence): the connected senders by id. */
package presence

open class PresenceExtension {
    @JvmField val senders = HashMap<String, String>()
}
