/** Stand-in for a RUM SDK's safe file operations (invented package fileutil): each call logs a SecurityException through the logger and gives its default. */
package fileutil

import java.io.File
import logging.DataCategory
import logging.StorageLocation

object FileMigrationUtils {
    @JvmStatic
    fun safeCall(file: File, default: Any, logger: StorageLocation, block: (File) -> Any): Any =
        try {
            block(file)
        } catch (e: SecurityException) {
            logger.log(6, listOf(DataCategory.MAINTAINER, DataCategory.TELEMETRY), { "Security exception was thrown for file ${file.path}" }, e)
            default
        }

    @JvmStatic
    fun exists(file: File, logger: StorageLocation): Boolean = safeCall(file, false, logger) { it.exists() } as Boolean

    @JvmStatic
    fun isDirectory(file: File, logger: StorageLocation): Boolean = safeCall(file, false, logger) { it.isDirectory } as Boolean

    @JvmStatic
    fun mkdirs(file: File, logger: StorageLocation): Boolean = safeCall(file, false, logger) { it.mkdirs() } as Boolean

    @JvmStatic
    fun listFiles(file: File, logger: StorageLocation): Array<File>? {
        @Suppress("UNCHECKED_CAST")
        return safeCall(file, emptyArray<File>(), logger) { it.listFiles() ?: emptyArray<File>() } as Array<File>?
    }
}
