/** Stand-in for a Compose UI modifier node that reads composition locals (invented package modifier). */
package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

open class LocalConsumerNode : Modifier.Node(), CompositionLocalConsumerModifierNode
