/** Stand-in for Compose's variation-axis formatter (obfuscated as variation.FontVariationProvider): one axis as "'tag' value". */
package variation

import fonts.FontVariations
import units.Density

class FontVariationProvider(@JvmField val density: Density) : (Any?) -> CharSequence {
    override fun invoke(axis: Any?): CharSequence = (axis as FontVariations.Axis).let { "'" + it.tag + "' " + it.value }
}
