/*
 * Gives each row index its item from items, so index 2 returns items[2]; an index outside the list
 * throws IndexOutOfBoundsException.
 */
package com.valsafen.android.ui

/**
 * The key of a selection list's row (the lazy list's key for index): the row's item itself, so a row keeps its
 * state while the list changes around it. kind is the list's (0 audio/video tracks, 1 rates, 2 qualities, 3 text
 * tracks), as TrackListItems has it.
 */
class b_2(@JvmField val items: List<*>, @JvmField val kind: Int) : mb.k {
    override fun invoke(value: Any?): Any? = items[value as Int]
}
