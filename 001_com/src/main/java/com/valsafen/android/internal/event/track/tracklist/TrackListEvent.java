/*
 * Adds the affected track, of class T, to the type and date that DatedEvent stores.
 */
package com.valsafen.android.internal.event.track.tracklist;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.DatedEvent;

import java.util.Date;

/**
 * Base of the track-list events: the track that was added, removed or changed.
 */
public abstract class TrackListEvent<E extends Event, T> extends DatedEvent<E> {
    /**
     * Set once; subclasses such as ChangeTextTrackEvent pass the track in.
     */
    protected final T track;

    protected TrackListEvent(EventType<E> type, Date date, T track) {
        super(type, date);
        this.track = track;
    }

    public T getTrack() {
        return track;
    }

    @Override
    public String toString() {
        // The track comes first, then the base text, giving track=<track>, type=<type>,
        // date=<date>.
        return "track=" + track + ", " + super.toString();
    }
}
