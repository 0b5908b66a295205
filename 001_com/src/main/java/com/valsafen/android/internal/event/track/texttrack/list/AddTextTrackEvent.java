/*
 * Track-list event that reports a text track being added. The type, the timestamp and the track
 * are stored by TrackListEvent, and only the string label is set here.
 */
package com.valsafen.android.internal.event.track.texttrack.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.track.tracklist.TrackListEvent;
import com.valsafen.android.internal.text.ToStringHelper;
import trackevent.TrackAddedEvent;

import java.util.Date;

public class AddTextTrackEvent extends TrackListEvent<TrackAddedEvent, TextTrack> implements TrackAddedEvent {

    public AddTextTrackEvent(EventType<TrackAddedEvent> eventType,
                             Date timestamp,
                             TextTrack eventItem) {
        super(eventType, timestamp, eventItem);
    }

    @Override
    public String toString() {
        // The label reads "texttrack.list.AddTrackEvent{ ". ToStringHelper.build puts the
        // superclass's track text after it and " }" at the end.
        return ToStringHelper.build(new StringBuilder("texttrack.list.AddTrackEvent{ "), super.toString(), " }");
    }
}
