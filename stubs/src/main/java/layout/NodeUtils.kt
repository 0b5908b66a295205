/** Stand-in for Compose's node helpers (invented name layout.NodeUtils): requireCoordinator and the stack pop of the delegate walk. */
package layout

import modifier.ModifierNode
import vector.NodeVector

object NodeUtils {
    /**
     * Returns node itself and ignores kind. Compose returns the node's coordinator.
     */
    @JvmStatic fun requireCoordinator(node: Any?, kind: Int): Any? = node

    @JvmStatic fun popOrNull(stack: NodeVector<ModifierNode?>?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        return stack.removeAt(stack.size - 1)
    }
}
