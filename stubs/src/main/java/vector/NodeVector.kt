/** Stand-in for Compose's MutableVector (invented name vector.NodeVector): a growable array with its size. */
package vector

@Suppress("UNCHECKED_CAST")
class NodeVector<T>(@JvmField var content: Array<T>) {
    @JvmField var size = 0

    fun add(item: T) {
        if (size == content.size) content = java.util.Arrays.copyOf(content, maxOf(16, size * 2)) as Array<T>
        content[size++] = item
    }

    fun removeAt(index: Int): T {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        size--
        (content as Array<Any?>)[size] = null
        return item
    }
}
