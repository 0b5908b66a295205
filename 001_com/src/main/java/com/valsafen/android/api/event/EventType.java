/*
 * EventType does not override equals, so two instances with the same name are different keys; only
 * the shared instance matches.
 */
package com.valsafen.android.api.event;

/**
 * The type of an event, by name; listeners are registered per type.
 */
public final class EventType<E extends Event> {
    private final String name;

    public EventType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
