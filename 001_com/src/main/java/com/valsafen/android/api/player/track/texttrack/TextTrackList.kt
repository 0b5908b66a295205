package com.valsafen.android.api.player.track.texttrack

/**
 * The text tracks of the source.
 */
interface TextTrackList : List<TextTrack>
