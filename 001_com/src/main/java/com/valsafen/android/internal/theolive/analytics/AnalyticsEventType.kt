/*
 * Lists the kinds of analytics event that AnalyticsEvent.type can take; each constant carries an
 * R9.b_2 annotation with a lowercase string, which is its name without underscores.
 */
package com.valsafen.android.internal.theolive.analytics

enum class AnalyticsEventType {
    @R9.b_2("visibilitychange")
    VISIBILITY_CHANGE,
    @R9.b_2("error")
    ERROR,
    @R9.b_2("qualitychange")
    QUALITY_CHANGE,
    @R9.b_2("playbackratechange")
    PLAYBACK_RATE_CHANGE,
    @R9.b_2("channelinfoloaded")
    CHANNEL_INFO_LOADED,
    @R9.b_2("sourceloaded")
    SOURCE_LOADED,
    @R9.b_2("qualities")
    QUALITIES,
    @R9.b_2("exit")
    EXIT,
    @R9.b_2("playing")
    PLAYING,
    @R9.b_2("play")
    PLAY,
    @R9.b_2("pause")
    PAUSE,
    @R9.b_2("fallback")
    FALLBACK,
    @R9.b_2("intenttofallback")
    INTENT_TO_FALLBACK,
    @R9.b_2("stallstart")
    STALL_START,
    @R9.b_2("stallend")
    STALL_END,
    @R9.b_2("networkerror")
    NETWORK_ERROR,
    @R9.b_2("liveseek")
    LIVE_SEEK,
    @R9.b_2("latencyrecoveryseek")
    LATENCY_RECOVERY_SEEK,
    /**
     * AnalyticsEvent.extra is typed Any?, so no constant here, BEACON included, fixes the shape of
     * its payload.
     */
    @R9.b_2("beacon")
    BEACON,
}
