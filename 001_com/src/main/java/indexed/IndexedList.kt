/*
 * Read-only access by position, with a count and iteration.
 */
package indexed

/** A read-only list the SDK hands out, read by index. */
interface IndexedList<T> : Iterable<T> {
    fun length(): Int

    fun getItem(index: Int): T
}
