/** Stand-in for an obfuscated SDK cache entry (com.valsafen.android.internal.cache.model.b_2): whether its download completed. */
package com.valsafen.android.internal.cache.model

open class b_2(@JvmField val complete: Boolean = false)
