package com.valsafen.android.api.player.track.texttrack

/**
 * How the player draws subtitles and captions.
 */
interface TextTrackStyle
