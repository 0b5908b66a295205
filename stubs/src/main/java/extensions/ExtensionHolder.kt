/** Stand-in for a RUM SDK object built with the core's internal logger (invented package extensions). */
package extensions

import logging.StorageLocation

class ExtensionHolder(@JvmField val logger: StorageLocation)
