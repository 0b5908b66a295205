/*
 * Session-level AnalyticsData record with type "session": it shares the identity and default
 * fields of AnalyticsEvents and adds only an autoplay flag.
 */
package com.valsafen.android.internal.theolive.analytics

data class AnalyticsSession(
    override val channelId: String,
    override val sessionId: String,
    override val externalSessionId: String?,
    override val userAgent: String = AnalyticsDefaults.userAgent,
    override val currentTime: Int = AnalyticsDefaults.currentTime,
    override val type: String = "session",
    override val clientVersion: String = "11",
    val autoplay: Boolean
) : AnalyticsData
