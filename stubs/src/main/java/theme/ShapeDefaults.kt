/** Stand-in for Compose Material 3's ShapeDefaults (invented package theme): the default shapes, from material3's Shapes. */
package theme

import androidx.compose.material3.Shapes

class ShapeDefaults private constructor() {
    @JvmField
    val shapes = Shapes()

    companion object {
        @JvmField
        val INSTANCE = ShapeDefaults()
    }
}
