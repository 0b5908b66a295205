/*
 * EventListener whose kind decides the action. With kind 0, each event is cast to PlayerEvent and
 * re-dispatched by the player. Any other kind casts the event to DestroyEvent and clears the
 * player's listeners, so an event of the wrong type fails with ClassCastException.
 */
package com.valsafen.android.internal.player;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;

import com.valsafen.android.api.event.player.DestroyEvent;
import com.valsafen.android.api.event.player.PlayerEvent;

public final class PlayerEventListener implements EventListener {
	public final int kind;
	public final PlayerImpl player;

	public PlayerEventListener(PlayerImpl playerImpl, int i) {
		this.kind = i;
		this.player = playerImpl;
	}

	@Override
	public final void handleEvent(Event event) {
		switch (this.kind) {
			case 0:
				this.player.dispatchEvent((PlayerEvent) event);
				return;
			default:
				this.player.clearAllListeners((DestroyEvent) event);
				return;
		}
	}
}
