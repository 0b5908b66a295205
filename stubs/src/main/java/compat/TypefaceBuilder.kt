/** Stand-in for AndroidX's TypefaceCompat weight helper (invented name compat.TypefaceBuilder): hands on to Typeface.create(family, weight, italic). */
package compat

import android.graphics.Typeface

object TypefaceBuilder {
    @JvmStatic
    fun create(family: Typeface, weight: Int, italic: Boolean): Typeface = Typeface.create(family, weight, italic)
}
