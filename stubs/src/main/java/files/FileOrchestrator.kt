/** Stand-in for Datadog's FileOrchestrator (invented name files.FileOrchestrator): the files batches are written to. */
package files

import java.io.File

interface FileOrchestrator {
    fun resolveFile(file: File): File?

    fun getDirectory(): File?

    fun getTempFile(): File?
}
