/** Stand-in for Compose's ContentScale constants (obfuscated as J0.h_2): b is Crop. */
package J0

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField val b: ContentScale = ContentScale.Crop
}
