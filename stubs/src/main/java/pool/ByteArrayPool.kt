/** Stand-in for Glide's ArrayPool (invented package pool): lends byte arrays of at least the asked size and takes them back for reuse. */
package pool

class ByteArrayPool {
    private val free = ArrayList<ByteArray>()

    @Synchronized
    fun get(size: Int, type: Class<*>): Any {
        // Takes the first free array that is long enough, however much longer, and the free list
        // has no size limit; Glide's LruArrayPool takes the smallest array that fits and evicts
        // arrays to keep within a byte budget.
        val index = free.indexOfFirst { it.size >= size }
        return if (index >= 0) free.removeAt(index) else ByteArray(size)
    }

    @Synchronized
    fun put(array: Any) {
        free.add(array as ByteArray)
    }
}
