/** Stand-in for Glide's Encoder (invented package encode): writes data to a file. */
package encode

import java.io.File

interface FileEncoder {
    fun writeStreamToFile(o: Any?, file: File, options: EncodeOptions): Boolean
}
