/** Stand-in for Compose UI's graphics-layer outline node (invented package modifier): its shape and the outline made from it. */
package modifier

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

class OutlineNode(val shape: Shape) {
    var outline: Outline? = null
}
