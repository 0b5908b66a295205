package com.valsafen.android.api.player.track.texttrack

/** The kinds of text track the player knows. */
enum class TextTrackType { NONE, SRT, TTML, WEBVTT, TIMECODE }
