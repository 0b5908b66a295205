/** Stand-in for Compose's Paint helpers (obfuscated as paints.TextPaints): reset a paint, set its font variation settings. */
package paints

import android.graphics.Paint

object TextPaints {
    @JvmStatic fun reset(paint: Paint) = paint.reset()
    @JvmStatic fun setVariations(paint: Paint, settings: String) { paint.fontVariationSettings = settings }
}
