/** Stand-in for a RUM/logging SDK's core (invented package core): its registered features by name, its internal logger and its source name. */
package core

import logging.StorageLocation

interface ContextInfo {
    fun getFeature(name: String): Feature?

    fun logger(): StorageLocation

    fun source(): String

    /** A registered feature, unwrapped. */
    class Feature(@JvmField val feature: Any?)
}
