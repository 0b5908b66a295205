package com.valsafen.android.api.player.track.texttrack

/**
 * A subtitle, caption or metadata track of the source.
 */
interface TextTrack
