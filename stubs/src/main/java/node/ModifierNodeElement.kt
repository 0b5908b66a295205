/** Stand-in for Compose UI's ModifierNodeElement (invented package node): creates a modifier's node and updates it, with inspector info passed as an argument. */
package node

import androidx.compose.ui.platform.InspectorInfo

abstract class ModifierNodeElement<N> {
    abstract fun create(): N

    abstract fun update(node: N)

    open fun inspectableProperties(info: InspectorInfo) {}
}
