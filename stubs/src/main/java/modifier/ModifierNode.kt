/** Stand-in for Compose's Modifier.Node (invented package modifier): its kind sets and child. */
package modifier

open class ModifierNode {
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var child: ModifierNode? = null
}
