/*
 * A marker type that adds nothing to the base event's type and date.
 */
package com.valsafen.android.api.event.player;

public interface DestroyEvent extends PlayerEvent<DestroyEvent> {
}
