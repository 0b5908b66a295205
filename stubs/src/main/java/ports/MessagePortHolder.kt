/** Stand-in for androidx.webkit's WebMessagePortImpl (invented package ports): one message port over its boundary interface. */
package ports

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class MessagePortHolder(@JvmField val kind: Int, @JvmField val closed: Boolean) {
    @JvmField
    var boundaryInterface: WebMessagePortBoundaryInterface? = null
}
