package com.valsafen.android.api.player.track.mediatrack

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventDispatcher
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList

/**
 * An audio or video track of the source, with its qualities; it dispatches its own events.
 */
interface MediaTrack<Q> : EventDispatcher<Event<*>> {
    /** Whether the track plays; enabling one track of a kind stops the others. */
    var isEnabled: Boolean
    /** The track's qualities (the quality menu lists those of the video track). */
    val qualities: QualityList<Q>
}
