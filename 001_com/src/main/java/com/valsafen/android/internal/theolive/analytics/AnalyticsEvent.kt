/*
 * One analytics event: type, sequence number, a Double time and an untyped extra payload.
 */
package com.valsafen.android.internal.theolive.analytics

data class AnalyticsEvent(
    val type: AnalyticsEventType,
    val sequenceNumber: Int,
    val currentTime: Double,
    val extra: Any?
)
