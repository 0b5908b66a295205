/*
 * Adds the sought position as a double, so sub-second targets such as 12.5 fit.
 */
package com.valsafen.android.api.event.player;

public interface SeekingEvent extends PlayerEvent<SeekingEvent> {
    /** The position sought, in seconds. */
    double getCurrentTime();
}
