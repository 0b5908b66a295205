package com.valsafen.android.api.theolive

/**
 * One place a live channel is served from, as discovery gives it: its stream URLs, its weight and
 * priority among the channel's endpoints, its content protection (kept as parsed) and the target
 * latency that its distribution sets.
 */
data class Endpoint(
    val src: String?,
    val millicastSrc: Any?,
    val hlsSrc: String?,
    val hespSrc: String?,
    val dashSrc: String?,
    val cdn: String?,
    val weight: Int?,
    val priority: Int?,
    val contentProtection: Any?,
    var targetLatency: Double?,
)
