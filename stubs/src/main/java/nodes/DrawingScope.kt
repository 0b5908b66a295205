/** Stand-in for Compose UI's draw scope (invented package nodes): the canvas size, layout direction and density. */
package nodes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawingScope(val canvasState: CanvasState, val layoutDirection: LayoutDirection, density: Density) : Density by density {
    class CanvasState(private val size: Size) {
        fun currentSize(): Size = size
    }
}
