/** Stand-in for a Compose Material modifier node that reads the theme (invented package theme): a real Modifier.Node that reads CompositionLocals, with its colour source. */
package theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import graphics.ColorSource

open class ThemedNode(@JvmField val colorSource: ColorSource) : Modifier.Node(), CompositionLocalConsumerModifierNode
