/** Stand-in for a RUM SDK's file-move log messages (invented package migrationlog): kind 7 a missing source, 8 a source that is no directory, 9 a destination that can't be made, 10 a destination that is no directory. */
package migrationlog

import java.io.File

class DirMigrationAction(private val file: File, @JvmField val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        7 -> "Unable to move files; source directory does not exist: ${file.path}"
        8 -> "Unable to move files; source is not a directory: ${file.path}"
        9 -> "Unable to move files; could not create directory: ${file.path}"
        else -> "Unable to move files; target is not a directory: ${file.path}"
    }
}
