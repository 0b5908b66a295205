/** Stand-in for Media3 DASH's DashSegmentIndex (invented package segments): segment numbers, times, durations and ranges of a representation. */
package segments

import ranges.SegmentRange

interface SegmentIndex {
    fun firstIndex(): Long
    fun segmentCount(periodDuration: Long): Long
    fun indexOf(time: Long, periodDuration: Long): Long
    fun timeOf(index: Long): Long
    fun durationOf(index: Long, periodDuration: Long): Long
    fun rangeOf(index: Long): SegmentRange
    fun firstAvailableIndex(periodDuration: Long, now: Long): Long
    fun availableCount(periodDuration: Long, now: Long): Long
    fun nextAvailableTime(index: Long, now: Long): Long
    fun isExplicit(): Boolean
}
