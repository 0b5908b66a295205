/** Stand-in for a compiled file lambda (invented package input): kind 16 moves the file to the destination by renaming it. */
package input

import java.io.File

class FileSyncTask(private val destination: File, @JvmField val kind: Int) : (File) -> Any {
    override fun invoke(file: File): Any = file.renameTo(destination)
}
