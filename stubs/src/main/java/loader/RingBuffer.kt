/** Stand-in for Glide's ModelCache ring (invented package loader): a bounded store that drops its oldest entry. */
package loader

class RingBuffer(@JvmField val capacity: Int) {
    private val entries = java.util.ArrayDeque<Any?>()

    fun add(value: Any?) {
        if (entries.size == capacity) entries.removeFirst()
        entries.addLast(value)
    }

    val size: Int get() = entries.size
}
