/** Stand-in for Compose's shapes (obfuscated as M.f_2): a CircleShape, b(size) RoundedCornerShape(size dp). */
package M

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val a: Any = CircleShape
    fun b(size: Float): Any = RoundedCornerShape(size.dp)
}
