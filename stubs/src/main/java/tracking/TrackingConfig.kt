/** Stand-in for a logging SDK's log-event generator settings (invented package tracking): the source name and the internal logger. */
package tracking

import logging.StorageLocation

class TrackingConfig(@JvmField val source: String, @JvmField val logger: StorageLocation)
