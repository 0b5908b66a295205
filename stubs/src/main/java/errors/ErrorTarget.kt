/** Stand-in for the RUM SDK feature behind ErrorHandler (invented package errors). */
package errors

import logging.StorageLocation

class ErrorTarget(override val source: Any?, private val logger: StorageLocation) : ErrorHandler {
    override fun logger(): StorageLocation = logger
}
