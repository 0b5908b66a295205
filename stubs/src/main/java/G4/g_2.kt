/** Stand-in for an obfuscated interning cache (G4.g_2): a fixed table of values keyed by the hash of a char range, each slot probed over a few places. */
package G4

import K8.a_2
import K8.b_2
import K8.c_2

class g_2(capacity: Int, private val probes: Int) {
    private val slots = arrayOfNulls<Any>(Integer.highestOneBit(maxOf(capacity, 1) * 2 - 1))

    /** The cached value equal to [s] in [start, end), or a new one built by [factory] and kept. */
    @Synchronized
    fun c(s: CharSequence, start: Int, end: Int, hasher: b_2, comparer: a_2, factory: c_2): Any? {
        val hash = hasher.a(s, start, end)
        val mask = slots.size - 1
        for (probe in 0 until probes) {
            val value = slots[(hash + probe) and mask] ?: break
            if (comparer.c(s, start, end, value)) return value
        }
        val created = factory.f(hash, start, end, s)
        var index = hash and mask
        for (probe in 0 until probes) {
            if (slots[(hash + probe) and mask] == null) {
                index = (hash + probe) and mask
                break
            }
        }
        slots[index] = created
        return created
    }
}
