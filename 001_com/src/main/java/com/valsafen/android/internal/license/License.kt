package com.valsafen.android.internal.license

/**
 * A licence key and whether the licence server accepted it.
 */
data class License(val key: String?, val isValid: Boolean)
