/** Stand-in for kotlin.jvm.internal.ArrayIterator (invented package arrays), which Kotlin keeps internal: iterates an array in order. */
package arrays

class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        if (index >= array.size) throw NoSuchElementException()
        return array[index++]
    }
}
