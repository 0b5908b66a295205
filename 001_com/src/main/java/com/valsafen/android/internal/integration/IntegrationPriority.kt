/*
 * Ranks integration types by their position in one fixed list, so that callers can sort
 * integrations by the number.
 */
package com.valsafen.android.internal.integration

import com.valsafen.android.api.IntegrationType

/**
 * The order of the integrations, lowest value first: casting takes over the whole playback, ads
 * wrap the content, then the live-channel and low-latency players, analytics last.
 */
internal object IntegrationPriority {
    /**
     * MEDIA3 is deprecated but still ranked, hence the suppression on that entry alone.
     */
    private val ORDER = listOf(
        IntegrationType.CAST,
        IntegrationType.GOOGLE_DAI,
        IntegrationType.AWS_MEDIATAILOR,
        IntegrationType.GOOGLE_IMA,
        IntegrationType.THEO_ADS,
        IntegrationType.THEO_LIVE,
        IntegrationType.MILLICAST,
        IntegrationType.DVR,
        @Suppress("DEPRECATION") IntegrationType.MEDIA3,
        IntegrationType.ANALYTICS,
    )

    /**
     * indexOf gives the list position, so CAST ranks 0 and ANALYTICS ranks 9. A type that is not
     * listed, such as HESP, gets 10, the list size, and sorts after every listed type.
     */
    fun getPriority(type: IntegrationType): Int = ORDER.indexOf(type).let { if (it < 0) ORDER.size else it }
}
