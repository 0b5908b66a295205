package com.valsafen.android.api.player.track.mediatrack.quality

/**
 * One video rendition of a media track.
 */
interface VideoQuality
