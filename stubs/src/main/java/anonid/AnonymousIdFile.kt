/** Stand-in for Datadog's data-store file writer / reader (invented name anonid.AnonymousIdFile): where a feature's stored values live and how they are read and written. */
package anonid

import logging.InternalLog
import java.io.File

class AnonymousIdFile(
    @JvmField val storageDir: File,
    @JvmField val featureName: String,
    @JvmField val logger: InternalLog,
    /** A FileAccess for the writer; for the reader a SharedHolder of the FileAccess and the logger. */
    @JvmField val fileAccess: Any,
    @JvmField val pathResolver: PathResolver = PathResolver { feature, key, dir -> File(dir, "datastore_v1/$feature/$key") }
) {
    /** The file that holds one key of a feature's data store. */
    fun interface PathResolver {
        fun resolve(featureName: String, key: String, storageDir: File): File
    }

    companion object {
        /** Nothing stands between the entries of a stored value. */
        @JvmField
        val SEPARATOR = ByteArray(0)
    }
}
