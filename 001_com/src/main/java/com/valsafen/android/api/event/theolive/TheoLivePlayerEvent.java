package com.valsafen.android.api.event.theolive;

import com.valsafen.android.api.event.Event;

/**
 * An event of the live-channel player.
 */
public interface TheoLivePlayerEvent extends Event<TheoLivePlayerEvent> {
}
