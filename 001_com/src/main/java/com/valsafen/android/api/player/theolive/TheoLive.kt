/*
 * Live-channel controls of the player; as an EventDispatcher it delivers TheoLivePlayerEvent to
 * its listeners.
 */
package com.valsafen.android.api.player.theolive

import com.valsafen.android.api.event.EventDispatcher
import com.valsafen.android.api.event.theolive.TheoLivePlayerEvent
import kotlinx.coroutines.Deferred

/**
 * The player's live-channel part: its events, the token sent to the discovery service, a jump to
 * the live edge, and channel lookups ahead of playing.
 */
interface TheoLive : EventDispatcher<TheoLivePlayerEvent> {
    var authToken: String?

    fun goLive()

    /**
     * Returns a Deferred, so callers can await the lookups.
     */
    fun preloadChannels(channelIds: List<String>): Deferred<Unit>
}
