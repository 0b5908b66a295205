/*
 * Stores an event's type and date once at construction; the getters return them, and toString
 * prints both.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the event classes: the type and date that every event carries. The subclasses implement
 * their event interface themselves, since some of them name it raw.
 */
public abstract class DatedEvent<E extends Event> {
    /**
     * Both fields are final, so an event's type and date never change.
     */
    private final EventType<E> type;
    private final Date date;

    protected DatedEvent(EventType<E> type, Date date) {
        this.type = type;
        this.date = date;
    }

    public EventType<E> getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        // Subclasses put their own fields in front of this text, as the track-list event base does
        // with its track.
        return "type=" + type + ", date=" + date;
    }
}
