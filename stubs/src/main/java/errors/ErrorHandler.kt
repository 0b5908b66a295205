/** Stand-in for a RUM SDK feature that may show a debug widget (invented package errors): its internal logger and the widget source, if one is registered. */
package errors

import logging.StorageLocation

interface ErrorHandler {
    val source: Any?

    fun logger(): StorageLocation
}
