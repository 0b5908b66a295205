/** Stand-in for Datadog's FileReaderWriter (invented name persistence.FileAccess): writes and reads a file's bytes. */
package persistence

import java.io.File

open class FileAccess {
    /** Writes content to file, making its folders; false when the write fails. */
    open fun write(file: File, content: ByteArray, append: Boolean): Boolean =
        try {
            file.parentFile?.mkdirs()
            if (append) file.appendBytes(content) else file.writeBytes(content)
            true
        } catch (e: java.io.IOException) {
            false
        }

    /** The file's bytes, empty when it can't be read. */
    open fun read(file: File): Any =
        try {
            file.readBytes()
        } catch (e: java.io.IOException) {
            ByteArray(0)
        }
}
