/*
 * Track-list event that reports a text track being removed. It mirrors the add event:
 * TrackListEvent holds the type, the timestamp and the track.
 */
package com.valsafen.android.internal.event.track.texttrack.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.track.tracklist.TrackListEvent;
import com.valsafen.android.internal.text.ToStringHelper;
import trackevent.TrackRemovedEvent;

import java.util.Date;

public class RemoveTextTrackEvent extends TrackListEvent<TrackRemovedEvent, TextTrack> implements TrackRemovedEvent {

    public RemoveTextTrackEvent(EventType<TrackRemovedEvent> eventType,
                                Date timestamp,
                                TextTrack eventItem) {
        super(eventType, timestamp, eventItem);
    }

    @Override
    public String toString() {
        // The "RemoveTrackEvent" label is what tells this event apart from the add event in logs.
        // Both share the same superclass text and the same closing " }".
        return ToStringHelper.build(new StringBuilder("texttrack.list.RemoveTrackEvent{ "), super.toString(), " }");
    }
}
