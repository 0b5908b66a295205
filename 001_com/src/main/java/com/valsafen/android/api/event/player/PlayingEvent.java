/*
 * Adds nothing to the base event's type and date.
 */
package com.valsafen.android.api.event.player;

public interface PlayingEvent extends PlayerEvent<PlayingEvent> {
}
