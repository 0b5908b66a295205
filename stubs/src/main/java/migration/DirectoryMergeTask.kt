/** Stand-in for a RUM SDK's directory-move task (invented package migration): the file mover and the two directories. */
package migration

import java.io.File
import logging.StorageLocation

class DirectoryMergeTask(@JvmField val mover: Mover, @JvmField val srcDir: File, @JvmField val destDir: File) {
    class Mover(@JvmField val logger: StorageLocation)
}
