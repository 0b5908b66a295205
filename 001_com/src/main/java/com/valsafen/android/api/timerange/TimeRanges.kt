/*
 * Reads indexed start and end values out of a list of closed ranges.
 */
package com.valsafen.android.api.timerange

/**
 * Ranges of media time in seconds, such as what is buffered, played or seekable.
 */
class TimeRanges(private val ranges: List<ClosedFloatingPointRange<Double>>) {
    val length: Int get() = ranges.size

    /**
     * The index must be in 0 until length; otherwise the list lookup throws.
     */
    fun getStart(index: Int): Double = ranges[index].start

    fun getEnd(index: Int): Double = ranges[index].endInclusive
}
