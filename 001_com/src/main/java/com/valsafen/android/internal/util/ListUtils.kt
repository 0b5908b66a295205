/*
 * Binary searches on a list sorted by a comparator: an upper-bound insertion point, and a
 * first-match or last-match lookup built on top of it.
 */
package com.valsafen.android.internal.util

/**
 * The index at which [element] goes into this list, sorted by [comparator], so that it follows the
 * elements that compare equal to it.
 */
fun <T> List<T>.binarySearchInsertIndex(element: T, comparator: Comparator<in T>): Int {
    var low = 0
    var high = size
    while (low < high) {
        // The unsigned shift halves the sum without overflow.
        val mid = (low + high) ushr 1
        if (comparator.compare(this[mid], element) <= 0) low = mid + 1 else high = mid
    }
    // For [1, 2, 2, 3] and 2, this returns 3, just past the last 2.
    return low
}

/**
 * Binary search of [element] in this list, sorted by [comparator]: the index of the first
 * ([findFirst]) or the last element that compares equal to it, or -(insertion point + 1) if none.
 */
fun <T> List<T>.binarySearchFloor(element: T, comparator: Comparator<in T>, findFirst: Boolean): Int {
    val insertIndex = binarySearchInsertIndex(element, comparator)
    if (findFirst) {
        var first = insertIndex
        // Walks back over the equal elements: for [1, 2, 2, 3] and 2, it goes from 3 down to 1.
        while (first > 0 && comparator.compare(this[first - 1], element) == 0) first--
        return if (first < insertIndex) first else -(insertIndex + 1)
    }
    // The last match sits just before the insertion point; searching for 5 gives -(4 + 1).
    return if (insertIndex > 0 && comparator.compare(this[insertIndex - 1], element) == 0) insertIndex - 1 else -(insertIndex + 1)
}
