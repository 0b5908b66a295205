/** Stand-in for kotlin-reflect's LockBasedStorageManager (invented name storage.LockBasedStorage): memoized functions under one lock. */
package storage

class LockBasedStorage(@JvmField val debugText: String) {
    /**
     * Recursion on a key goes undetected here, unlike kotlin-reflect's manager.
     */
    fun <K, V : Any> createMemoizedFunction(compute: (K) -> V): (K) -> V {
        val cache = HashMap<K, V>()
        return { key -> synchronized(this) { cache.getOrPut(key) { compute(key) } } }
    }

    fun <K, V> createNullableMemoizedFunction(compute: (K) -> V?): (K) -> V? {
        val cache = HashMap<K, Any?>()
        return { key -> @Suppress("UNCHECKED_CAST") synchronized(this) { (if (cache.containsKey(key)) cache[key] else compute(key).also { cache[key] = it }) as V? } }
    }
}
