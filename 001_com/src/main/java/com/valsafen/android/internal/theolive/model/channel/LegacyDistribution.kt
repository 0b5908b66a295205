/*
 * Mirrors the older publications discovery response; its optional fields are nullable, so absent
 * keys parse to null.
 */
package com.valsafen.android.internal.theolive.model.channel

/**
 * A live channel as the publications discovery answers it (parsed by Gson); mapToDistribution
 * turns it into a [Distribution].
 */
data class LegacyDistribution(
    val id: String,
    val name: String?,
    val maxMobileBitrate: Long?,
    val endpoints: List<Endpoint>,
    val dvrWindowSeconds: Int?,
) {
    /**
     * One delivery endpoint of the channel; any of its fields may be null.
     */
    data class Endpoint(
        val src: String?,
        val millicastSrc: Any?,
        val hlsSrc: String?,
        val weight: Int?,
        val contentProtection: Any?,
    )
}
