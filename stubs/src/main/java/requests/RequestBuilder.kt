/** Stand-in for a RUM SDK's upload request builder (invented package requests), built with the core's internal logger. */
package requests

import logging.StorageLocation

class RequestBuilder(@JvmField val logger: StorageLocation)
