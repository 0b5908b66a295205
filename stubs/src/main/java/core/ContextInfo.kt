/** Stand-in for a RUM/logging SDK's core (invented package core): its registered features by name, its internal logger, its source name and its anonymous id. */
package core

import java.util.UUID
import logging.StorageLocation

interface ContextInfo {
    fun getFeature(name: String): Feature?

    fun logger(): StorageLocation

    fun source(): String

    /** Sets the anonymous id the SDK reports. */
    fun updateId(id: UUID)

    /** A registered feature, unwrapped. */
    class Feature(@JvmField val feature: Any?)
}
