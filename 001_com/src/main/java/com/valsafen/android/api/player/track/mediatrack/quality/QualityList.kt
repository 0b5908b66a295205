package com.valsafen.android.api.player.track.mediatrack.quality

/**
 * The qualities of a media track.
 */
interface QualityList<Q> : Iterable<Q>
