/** Stand-in for Datadog's FileExt existsSafe (invented name fileutil.FileChecks): File.exists that logs and answers false on a SecurityException. */
package fileutil

import logging.InternalLog
import logging.LogTarget
import java.io.File

object FileChecks {
    @JvmStatic
    fun existsSafe(file: File, logger: InternalLog): Boolean =
        try {
            file.exists()
        } catch (e: SecurityException) {
            logger.log(6, LogTarget.MAINTAINER, { "Security exception was thrown for file " + file.path }, e)
            false
        }
}
