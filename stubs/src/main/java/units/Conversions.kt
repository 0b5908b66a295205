/** Stand-in for Compose UI's unit packing helpers (invented package units): packs a unit type and a float into one Long; a bitmap's size in bytes. */
package units

object Conversions {
    /** The bytes a bitmap holds. */
    fun allocationSize(bitmap: android.graphics.Bitmap): Int = bitmap.allocationByteCount

    fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
}
