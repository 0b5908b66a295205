/** Stand-in for a hash-trie entry iterator (invented name hashmap.EntryIterator): walks a Table's entries, removal included. */
package hashmap

import tables.Table

class EntryIterator<K, V>(table: Table<K, V>, @JvmField val path: Array<Slot<Any>>) : IteratorBase(), MutableIterator<Map.Entry<K, V>> {
    private val entries = table.entries.iterator()

    override val hasMore: Boolean get() = entries.hasNext()

    override fun hasNext(): Boolean = entries.hasNext()

    override fun next(): Map.Entry<K, V> = entries.next()

    override fun remove() = entries.remove()
}
