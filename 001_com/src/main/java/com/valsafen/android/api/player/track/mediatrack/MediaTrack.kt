package com.valsafen.android.api.player.track.mediatrack

/**
 * An audio or video track of the source, with its qualities.
 */
interface MediaTrack<Q>
