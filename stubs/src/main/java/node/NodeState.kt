/** Stand-in for Compose UI's LayoutNode (invented package node): its modifier, its children, its lookahead root, its measure passes and its remeasure requests. */
package node

import counters.CounterState
import modifiers.ComposeModifier
import vectors.GrowableVector

open class NodeState {
    @JvmField
    var modifier: ComposeModifier? = null

    @JvmField
    var lookaheadRoot: NodeState? = null

    @JvmField
    val delegate = LayoutDelegate()

    @JvmField
    val children = GrowableVector<NodeState>(arrayOfNulls(16))

    fun setModifier(modifier: ComposeModifier) {
        this.modifier = modifier
    }

    fun childList(): CounterState = CounterState(children)

    fun isPending(): Boolean = delegate.measurePass.invalidated

    class Pass {
        @JvmField
        var invalidated = false
    }

    class LayoutDelegate {
        @JvmField
        val measurePass = Pass()

        @JvmField
        var lookaheadPass: Pass? = null

        val pending: Boolean get() = lookaheadPass?.invalidated ?: false
    }

    companion object {
        /**
         * Only flags the measure pass and ignores forceRequest and mask, whereas Compose's
         * LayoutNode also asks its owner to schedule a remeasure.
         */
        @JvmStatic
        fun requestRemeasure(node: NodeState, forceRequest: Boolean, mask: Int) {
            node.delegate.measurePass.invalidated = true
        }

        @JvmStatic
        fun requestLookaheadRemeasure(node: NodeState, forceRequest: Boolean, mask: Int) {
            (node.delegate.lookaheadPass ?: NodeState.Pass().also { node.delegate.lookaheadPass = it }).invalidated = true
        }
    }
}
