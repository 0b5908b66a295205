/** Stand-in for Compose UI's modifier-node helpers (invented package node): hands on to currentValueOf, invalidateDraw, invalidateMeasurement and invalidatePlacement. */
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidatePlacement

object Nodes {
    @JvmStatic fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
    @JvmStatic fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
    @JvmStatic fun requireLayoutNode(node: LayoutModifierNode) = LayoutNodeRef(node)

    /** The layout node of a layout modifier node, as far as invalidation goes. */
    class LayoutNodeRef(private val node: LayoutModifierNode) {
        fun invalidateMeasurements() = node.invalidateMeasurement()
        fun invalidateLayout() = node.invalidatePlacement()
    }
}
