package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.Event;

/**
 * An event of the player; {@link PlayerEventTypes} lists the types.
 */
public interface PlayerEvent<E extends PlayerEvent<E>> extends Event<E> {
}
