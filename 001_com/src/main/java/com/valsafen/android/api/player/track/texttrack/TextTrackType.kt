package com.valsafen.android.api.player.track.texttrack

/** The format a text track's cues come in. */
enum class TextTrackType {
    NONE,
    SRT,
    TTML,
    WEBVTT,
    TIMECODE,
}
