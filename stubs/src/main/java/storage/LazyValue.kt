/** Stand-in for kotlin-reflect's storage-manager lazy value (invented name storage.LazyValue): computes once, on first read, under a lock. */
package storage

class LazyValue(@JvmField val storageManager: Any?, private val computation: () -> Any?, @JvmField val mode: Int) {
    /**
     * Kotlin's own lazy lock is used here, while kotlin-reflect's lazy values lock on
     * storageManager; mode is ignored.
     */
    private val value by lazy(computation)

    operator fun invoke(): Any? = value
}
