/*
 * The player's live-channel side: an event channel, an optional auth token, the HESP API and
 * preloading of channels.
 */
package com.valsafen.android.internal.player

import com.valsafen.android.api.event.theolive.TheoLivePlayerEvent
import com.valsafen.android.api.hesp.HespApi
import com.valsafen.android.internal.event.EventDispatcher
import kotlinx.coroutines.Deferred

/**
 * The player's live-channel side that the api's TheoLive works through.
 */
interface InternalTheoLive {
    /**
     * The channel on which the live-channel part raises its own events, separate from the player's
     * events.
     */
    val events: EventDispatcher<TheoLivePlayerEvent>
    /**
     * TheoLiveIntegration sends it as a bearer header when preloading, and null sends no
     * Authorization header.
     */
    var authToken: String?
    val hespApi: HespApi

    /** Looks the channels up, so that playing one later needs no discovery round trip. */
    fun preloadPublications(channelIds: List<String>): Deferred<Unit>
}
