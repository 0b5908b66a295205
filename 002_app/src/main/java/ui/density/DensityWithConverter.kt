/*
 * Density holder whose Sp conversions in both directions go through the supplied font converter.
 */
package ui.density

import fontscale.FontConverter
import units.Conversions

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontConverter,
) : DensityScale {

    // 4294967296L is the packed unit type for Sp.
    override fun toSp(value: Float): Long = Conversions.pack(4294967296L, converter.toSp(value))

    override fun toPx(value: Long): Float {
        // Throws IllegalStateException for any packed value whose unit type is not Sp, before the
        // converter sees it.
        check(UnitType.matches(PackedUnit.typeOf(value), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.fromSp(PackedUnit.valueOf(value))
    }
}
