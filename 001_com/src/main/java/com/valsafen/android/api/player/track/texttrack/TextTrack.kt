package com.valsafen.android.api.player.track.texttrack

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventDispatcher

/**
 * A subtitle, caption or metadata track of the source; it dispatches its own events.
 */
interface TextTrack : EventDispatcher<Event<*>> {
    /** Whether the track is off, loaded but not shown, or shown. */
    var mode: TextTrackMode
}
