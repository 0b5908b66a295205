/** Stand-in for a compiled lambda that a SQLite helper gets (invented package listeners), by kind. */
package listeners

class ListenerConfig(@JvmField val kind: Int)
