/** Stand-in for Compose's GlobalPositionAwareModifierNode (invented package layout). */
package layout

interface PositionAwareNode {
    fun onGloballyPositioned(coordinates: Any?)
}
