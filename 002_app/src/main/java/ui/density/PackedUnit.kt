/*
 * Splits a packed Long: typeOf masks out the type bits, and valueOf reads the low 32 bits as a
 * Float's bits.
 */
package ui.density

/** Reads a packed text unit: the unit type sits in the high 32 bits, the float value in the low 32. */
object PackedUnit {
    fun typeOf(packed: Long): Long = packed and 0xFF_0000_0000L

    fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xFFFF_FFFFL).toInt())
}
