package com.valsafen.android.api.player.track.mediatrack

/**
 * The audio or the video tracks of the source.
 */
interface MediaTrackList : List<MediaTrack<*>>
