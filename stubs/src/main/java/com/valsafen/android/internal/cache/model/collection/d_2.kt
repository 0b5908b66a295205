/** Stand-in for an obfuscated SDK cache filter (com.valsafen.android.internal.cache.model.collection.d_2): keeps the completed entries. */
package com.valsafen.android.internal.cache.model.collection

import com.valsafen.android.internal.cache.model.b_2

object d_2 {
    @JvmStatic
    fun a(entry: b_2?): Boolean = entry != null && entry.complete
}
