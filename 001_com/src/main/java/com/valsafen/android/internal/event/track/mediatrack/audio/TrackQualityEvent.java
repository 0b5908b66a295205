/*
 * Adds one quality of class Q to the type and date that DatedEvent stores.
 */
package com.valsafen.android.internal.event.track.mediatrack.audio;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.DatedEvent;

import java.util.Date;

/**
 * Base of the media-track events that carry one quality.
 */
public abstract class TrackQualityEvent<Q, E extends Event> extends DatedEvent<E> {
    /**
     * protected final: set once in the constructor and readable by subclasses.
     */
    protected final Q quality;

    protected TrackQualityEvent(EventType<E> type, Date date, Q quality) {
        super(type, date);
        this.quality = quality;
    }

    public Q getQuality() {
        return quality;
    }
}
