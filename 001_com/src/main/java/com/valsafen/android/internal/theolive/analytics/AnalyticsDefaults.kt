/*
 * Both values are computed again on every read: the user agent falls back to an empty string, and
 * integer division drops the milliseconds.
 */
package com.valsafen.android.internal.theolive.analytics

/**
 * Defaults of the analytics records: the device's HTTP user agent, and the time of building, in
 * seconds since the epoch.
 */
object AnalyticsDefaults {
    val userAgent: String
        get() = System.getProperty("http.agent") ?: ""

    val currentTime: Int
        get() = (System.currentTimeMillis() / 1000).toInt()
}
