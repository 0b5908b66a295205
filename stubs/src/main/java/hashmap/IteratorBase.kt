/** Stand-in for a hash-trie iterator base (invented name hashmap.IteratorBase): hasMore tells whether an entry is left. */
package hashmap

abstract class IteratorBase {
    abstract val hasMore: Boolean
}
