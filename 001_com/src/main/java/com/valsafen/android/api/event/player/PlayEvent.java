/*
 * A marker type with no fields beyond the base event's type and date.
 */
package com.valsafen.android.api.event.player;

public interface PlayEvent extends PlayerEvent<PlayEvent> {
}
