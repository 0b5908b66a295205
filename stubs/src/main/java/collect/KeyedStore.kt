/** Stand-in for Compose's keyed map of retained values (invented package collect): androidx.collection's MutableScatterMap. */
package collect

typealias KeyedStore<K, V> = androidx.collection.MutableScatterMap<K, V>
