/** Stand-in for a persistent hash map (invented name tables.Table): a mutable map whose entries an EntryIterator walks. */
package tables

interface Table<K, V> : MutableMap<K, V>
