/** Stand-in for a RUM SDK feature that holds its core (invented package network). */
package network

import core.ContextInfo

open class NetworkHolder(@JvmField val core: ContextInfo)
