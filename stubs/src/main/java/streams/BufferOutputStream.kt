/** Stand-in for Okio's Buffer.outputStream() (invented name streams.BufferOutputStream): bytes written go into the buffer. */
package streams

import okio.Buffer
import java.io.OutputStream

class BufferOutputStream(private val buffer: Buffer) : OutputStream() {
    override fun write(b: Int) {
        buffer.writeByte(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        buffer.write(b, off, len)
    }
}
