/** Stand-in for Compose's SubcomposeLayoutState host (invented package layout): its layout state, with the root node, the slot map and the child count last seen. */
package layout

import node.NodeState

fun interface ModifierHost {
    fun state(): LayoutState

    class LayoutState(@JvmField val root: NodeState, @JvmField val slots: SlotMap) {
        @JvmField
        var knownChildCount = 0
    }

    /** Compose's ScatterMap layout: one control byte per entry, eight to a word, below 128 when the entry is occupied. */
    class SlotMap(@JvmField val items: Array<Any?>, @JvmField val controlWords: LongArray)
}
