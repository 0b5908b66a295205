/** Stand-in for Compose foundation's indication modifier node (invented package indication): draws its content. */
package indication

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class IndicationNode : Modifier.Node(), DrawModifierNode {
    /**
     * Draws only the content. Compose's indication nodes also draw the indication over it.
     */
    override fun ContentDrawScope.draw() = drawContent()
}
