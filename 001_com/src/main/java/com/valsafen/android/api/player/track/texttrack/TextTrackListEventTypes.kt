/*
 * Holds one EventType constant for each text-track-list event, under its string name.
 */
package com.valsafen.android.api.player.track.texttrack

import com.valsafen.android.api.event.EventType
import track.TrackListChangeEvent
import trackevent.TrackAddedEvent
import trackevent.TrackRemovedEvent

/** The types of the events a text track list dispatches; a track dispatches CHANGE about itself too. */
object TextTrackListEventTypes {
    @JvmField val ADDTRACK = EventType<TrackAddedEvent>("addtrack")
    @JvmField val REMOVETRACK = EventType<TrackRemovedEvent>("removetrack")
    @JvmField val CHANGE = EventType<TrackListChangeEvent>("change")
}
