/** Stand-in for Glide's ResourceEncoder (invented name encoding.FileEncoder): writes a resource to a file. */
package encoding

import java.io.File

interface FileEncoder {
    fun encodeGif(value: Any, resource: File, imageType: EncodeOptions): Boolean

    fun getPriority(options: EncodeOptions): Int
}
