/*
 * Adds nothing to the base event; listeners see only its type and date.
 */
package com.valsafen.android.api.event.player;

public interface EndedEvent extends PlayerEvent<EndedEvent> {
}
