/** Stand-in for a hash-trie node slot (invented name hashmap.Slot): the path an entry iterator keeps per level. */
package hashmap

open class Slot<T>
