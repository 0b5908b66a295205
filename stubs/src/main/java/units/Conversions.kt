/** Stand-in for Compose UI's unit packing helpers (invented package units): packs a unit type and a float into one Long. */
package units

object Conversions {
    fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
}
