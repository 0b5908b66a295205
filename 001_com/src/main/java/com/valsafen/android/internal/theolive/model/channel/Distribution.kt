package com.valsafen.android.internal.theolive.model.channel

import com.valsafen.android.api.theolive.Endpoint

/**
 * A live channel's distribution as the v2 discovery answers it (parsed by Gson).
 */
data class Distribution(
    val id: String,
    val name: String?,
    val targetLatency: Double?,
    val maxMobileBitrate: Long?,
    val endpoints: List<Endpoint>,
    val fallback: Any?,
    val dvrWindowSeconds: Int?,
)
