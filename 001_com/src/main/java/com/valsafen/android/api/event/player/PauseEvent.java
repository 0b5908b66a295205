/*
 * Adds nothing to the base event; only its type and date are available.
 */
package com.valsafen.android.api.event.player;

public interface PauseEvent extends PlayerEvent<PauseEvent> {
}
