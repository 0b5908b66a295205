/*
 * Each constant's ordinal follows declaration order, so inserting one shifts every later ordinal.
 */
package com.valsafen.android.api

/**
 * The kinds of integration.
 */
enum class IntegrationType {
    GOOGLE_IMA,
    GOOGLE_DAI,
    ANALYTICS,
    AWS_MEDIATAILOR,
    THEO_ADS,
    @Deprecated("Media3 is the player's own content player")
    MEDIA3,
    MILLICAST,
    THEO_LIVE,
    DVR,
    CAST,
    HESP,
}
