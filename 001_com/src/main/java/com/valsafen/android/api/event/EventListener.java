/*
 * It has one method, so Java lambdas can implement it.
 */
package com.valsafen.android.api.event;

/**
 * Receives the events of the types it was added for.
 */
public interface EventListener<E extends Event> {
    void handleEvent(E event);
}
