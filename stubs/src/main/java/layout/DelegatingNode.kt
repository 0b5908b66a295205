/** Stand-in for Compose's DelegatingNode (invented package layout): its first delegate. */
package layout

import modifier.ModifierNode

open class DelegatingNode : ModifierNode() {
    @JvmField var delegate: ModifierNode? = null
}
