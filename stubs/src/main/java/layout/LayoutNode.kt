/** Stand-in for Compose's LayoutNode (invented package layout): what the global-position dispatch reads. */
package layout

import modifier.ModifierNode
import vector.NodeVector

open class LayoutNode {
    @JvmField var activeCount = 0
    @JvmField val layoutDelegate = Delegate()
    @JvmField var isDeactivated = false
    @JvmField var needsUpdate = false
    @JvmField val nodes = Chain()
    @JvmField val childNodes = NodeVector(arrayOfNulls<LayoutNode>(16))
    @JvmField var placed = true

    /**
     * Always false here. Compose's LayoutNode reports a pending measure or layout after
     * invalidation.
     */
    fun isMeasurePending() = false
    fun isLayoutPending() = false
    fun isPlaced() = placed
    fun children(): NodeVector<LayoutNode?> = childNodes

    class Delegate { @JvmField var layoutState = LayoutState.Idle }
    class Chain { @JvmField var head: ModifierNode = ModifierNode() }
}
