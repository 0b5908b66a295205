/** Stand-in for Coil's AsyncImage (obfuscated as y4.p_2): b(...) hands on to coil.compose.AsyncImage. */
package y4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object p_2 {
    @Composable
    fun b(
        model: Any?,
        contentDescription: String?,
        placeholder: Painter? = null,
        error: Painter? = null,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null,
    ) {
        // Unlike Coil's AsyncImage, this stub takes no modifier or alignment, so their defaults
        // always apply.
        AsyncImage(
            model = model, contentDescription = contentDescription, placeholder = placeholder, error = error,
            contentScale = contentScale, colorFilter = colorFilter,
        )
    }
}
