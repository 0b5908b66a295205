/** Stand-in for Compose UI's LayoutNode (invented package node): its modifier. */
package node

import modifiers.ComposeModifier

open class NodeState {
    @JvmField
    var modifier: ComposeModifier? = null

    fun setModifier(modifier: ComposeModifier) {
        this.modifier = modifier
    }
}
