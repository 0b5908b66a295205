/** Stand-in for an obfuscated SDK function (com.valsafen.android.internal.cache.model.collection.q_2): apply maps the current value to the new one. */
package com.valsafen.android.internal.cache.model.collection

fun interface q_2 {
    fun apply(value: Any?): Any?
}
