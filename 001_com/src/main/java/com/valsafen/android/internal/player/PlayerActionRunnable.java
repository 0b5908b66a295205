/*
 * Runnable that calls play() on the player when action is 0 and pause() for any other value.
 * PlayerImpl keeps one instance of each so that queued entries can be removed by identity.
 */
package com.valsafen.android.internal.player;

public final class PlayerActionRunnable implements Runnable {
	public final int action;
	public final PlayerImpl player;

	public PlayerActionRunnable(PlayerImpl playerImpl, int i) {
		this.action = i;
		this.player = playerImpl;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				this.player.play();
				return;
			default:
				this.player.pause();
				return;
		}
	}
}
