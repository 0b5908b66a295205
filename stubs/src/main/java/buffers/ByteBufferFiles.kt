/** Stand-in for Glide's ByteBufferUtil.toFile (invented name buffers.ByteBufferFiles): writes a buffer's remaining bytes to a file. */
package buffers

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object ByteBufferFiles {
    @JvmStatic
    fun write(buffer: ByteBuffer, file: File) {
        // Writes from the buffer's current position; Glide's toFile first rewinds the buffer to
        // zero.
        RandomAccessFile(file, "rw").use { it.channel.write(buffer) }
    }
}
