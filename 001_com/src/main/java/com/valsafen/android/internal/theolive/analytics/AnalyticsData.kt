/*
 * These are the shared fields of every live-channel analytics record; only the external session id
 * is optional.
 */
package com.valsafen.android.internal.theolive.analytics

/**
 * What every analytics record of a live-channel session carries.
 */
interface AnalyticsData {
    val channelId: String
    val sessionId: String
    val externalSessionId: String?
    val userAgent: String
    val currentTime: Int
    val type: String
    val clientVersion: String
}
