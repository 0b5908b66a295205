/** Stand-in for an obfuscated Compose material spacing holder (U.b_2): a the horizontal and b the vertical padding that the expand-by-padding layouts measure past. */
package U

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object b_2 {
    val a: Dp = 8.dp
    val b: Dp = 6.dp
}
