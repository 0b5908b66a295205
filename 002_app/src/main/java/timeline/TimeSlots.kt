/*
 * Lists 96 half-hour starts; offset 2 from start S gives S+3,600,000 ms, then S+5,400,000 ms, and
 * so on.
 */
package timeline

/**
 * The guide's half-hour slot starts for the 48-hour window beginning at [windowStart], shifted by [slotOffset] slots.
 */
fun buildTimeSlots(slotOffset: Int, windowStart: Long): List<Long> {
    val slot = 30 * 60 * 1000L
    val first = windowStart + slotOffset * slot
    return List(96) { first + it * slot }
}
