/*
 * A single-method predicate that can be written as a Kotlin lambda because it is a fun interface.
 */
package com.valsafen.android.internal.util

/** A test on one value, as the SDK's filters take it. */
fun interface Condition<T> {
    fun check(value: T): Boolean
}
