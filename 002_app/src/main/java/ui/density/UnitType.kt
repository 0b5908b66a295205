/*
 * Treats two packed unit types as matching only when they are exactly equal.
 */
package ui.density

/** Compares packed text-unit types. */
object UnitType {
    fun matches(type: Long, other: Long): Boolean = type == other
}
