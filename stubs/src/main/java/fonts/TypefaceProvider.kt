/** Stand-in for Compose's PlatformTypefaces (invented name fonts.TypefaceProvider): typefaces by family, weight and style. */
package fonts

import android.graphics.Typeface

interface TypefaceProvider {
    fun createSansSerifTypeface(family: GenericFamily, weight: Weight, style: Int): Typeface

    fun createDefaultTypeface(style: Int, weight: Weight): Typeface
}
