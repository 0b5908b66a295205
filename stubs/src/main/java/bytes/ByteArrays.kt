/** Stand-in for Datadog's ByteArray helpers (invented name bytes.ByteArrays): join with separator, prefix and suffix, and a slice that is empty out of range. */
package bytes

import logging.InternalLog

object ByteArrays {
    @JvmStatic
    fun join(items: List<ByteArray>, separator: ByteArray, prefix: ByteArray, suffix: ByteArray, logger: InternalLog): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        out.write(prefix)
        items.forEachIndexed { index, item ->
            if (index > 0) out.write(separator)
            out.write(item)
        }
        out.write(suffix)
        return out.toByteArray()
    }

    /** The bytes of content from start up to end, end left out; empty when the range doesn't lie in content. */
    @JvmStatic
    fun slice(start: Int, content: ByteArray, end: Int): ByteArray =
        if (start < 0 || start > end || end > content.size) ByteArray(0) else content.copyOfRange(start, end)
}
