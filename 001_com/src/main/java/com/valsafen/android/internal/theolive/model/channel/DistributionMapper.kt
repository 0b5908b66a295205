/*
 * Converts a legacy discovery response into the current Distribution shape, copying the fields
 * both forms share and passing null for those the legacy form lacks.
 */
package com.valsafen.android.internal.theolive.model.channel

import com.valsafen.android.api.theolive.Endpoint

fun LegacyDistribution.mapToDistribution(): Distribution {
    return Distribution(
            id,
            name,
            null,
            maxMobileBitrate,
            endpoints.map {
                Endpoint(
                        it.src,
                        it.millicastSrc,
                        it.hlsSrc,
                        null,
                        null,
                        null,
                        it.weight,
                        1,
                        it.contentProtection,
                        null
                )
            },
            null,
            dvrWindowSeconds
    )
}
