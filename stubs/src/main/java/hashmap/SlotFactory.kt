/** Stand-in for a hash-trie node slot that knows its owning iterator (invented name hashmap.SlotFactory). */
package hashmap

class SlotFactory(@JvmField val owner: Any) : Slot<Any>()
