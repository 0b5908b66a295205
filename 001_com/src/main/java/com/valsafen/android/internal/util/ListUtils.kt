package com.valsafen.android.internal.util

/**
 * The index at which [element] goes into this list, sorted by [comparator], so that it follows the
 * elements that compare equal to it.
 */
fun <T> List<T>.binarySearchInsertIndex(element: T, comparator: Comparator<in T>): Int {
    var low = 0
    var high = size
    while (low < high) {
        val mid = (low + high) ushr 1
        if (comparator.compare(this[mid], element) <= 0) low = mid + 1 else high = mid
    }
    return low
}
