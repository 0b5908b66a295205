/*
 * Adds a quality list to the type and date that DatedEvent stores; Q is the quality class and E
 * the event interface.
 */
package com.valsafen.android.internal.event.track.mediatrack;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import com.valsafen.android.internal.event.DatedEvent;

import java.util.Date;

/**
 * Base of the media-track events that carry a list of qualities.
 */
public abstract class AbstractQualityEvent<Q, E extends Event> extends DatedEvent<E> {
    /**
     * protected final: subclasses read it directly, but nothing reassigns it after construction.
     */
    protected final QualityList<Q> qualities;

    protected AbstractQualityEvent(EventType<E> type, Date date, QualityList<Q> qualities) {
        super(type, date);
        this.qualities = qualities;
    }

    public QualityList<Q> getQualities() {
        return qualities;
    }
}
