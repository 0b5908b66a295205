/*
 * Creates a MetricsManager for the touch view; elements are equal only by identity, the hash comes
 * from the view, and update leaves an existing node unchanged.
 */
package ui.touch

import node.ModifierNodeElement

internal class RootModifierElement(
    @JvmField val view: TouchView
) : ModifierNodeElement<MetricsManager>() {
    override fun create(): MetricsManager = MetricsManager(view)

    override fun inspectableProperties(info: InspectorInfo) {
        info.name = "rootModifier"
    }

    override fun update(node: MetricsManager) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = view.hashCode()
}
