/*
 * Converts between dp and packed sp using a density and a font scale, which implementations
 * supply.
 */
package ui.density

/** A density with its font scale, converting dp to packed sp and back (Compose's Density/FontScaling). */
interface DensityScale {
    val density: Float
    val fontScale: Float

    fun toSp(value: Float): Long

    fun toPx(value: Long): Float
}
