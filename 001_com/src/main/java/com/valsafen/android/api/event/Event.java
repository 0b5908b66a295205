/*
 * The self-bounded parameter lets getType return the concrete event type, so listeners stay typed.
 */
package com.valsafen.android.api.event;

import java.util.Date;

/**
 * An event that a player object dispatches: its type, under which listeners are registered, and
 * the moment it happened.
 */
public interface Event<E extends Event> {
    EventType<E> getType();

    Date getDate();
}
