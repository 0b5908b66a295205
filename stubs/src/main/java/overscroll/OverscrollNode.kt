/** Stand-in for Compose foundation's overscroll modifier node (invented package overscroll): keeps the configuration it read and the effect built from it. */
package overscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class OverscrollNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var config: OverscrollConfig? = null
    var effect: OverscrollEffect? = null
}
