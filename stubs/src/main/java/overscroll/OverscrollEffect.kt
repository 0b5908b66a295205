/** Stand-in for Compose foundation's Android overscroll effect (invented package overscroll): holds what it was built from. */
package overscroll

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

class OverscrollEffect(val context: Context, val density: Density, val color: Color, val padding: PaddingValues)
