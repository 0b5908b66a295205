/** Stand-in for Compose foundation's overscroll configuration (invented package overscroll): what an overscroll effect is built from. */
package overscroll

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

class OverscrollConfig(val context: Context, val density: Density, val color: Color, val padding: PaddingValues)
