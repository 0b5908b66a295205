/*
 * Public contract for track-list events; T is the track class that each event returns from
 * getTrack.
 */
package com.valsafen.android.api.event.track.tracklist;

import com.valsafen.android.api.event.Event;

/**
 * An event of a track list about one of its tracks (added, removed, changed).
 */
public interface TrackListEvent<E extends Event, T> extends Event<E> {
    T getTrack();
}
