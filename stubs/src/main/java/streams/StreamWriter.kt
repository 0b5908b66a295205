/** Stand-in for Kotlin's OutputStream text writing as the compiled app calls it (invented package streams): writes the text in the charset. */
package streams

import java.io.OutputStream
import java.nio.charset.Charset

object StreamWriter {
    @JvmStatic
    fun writeText(out: OutputStream, text: String, charset: Charset) = out.write(text.toByteArray(charset))
}
