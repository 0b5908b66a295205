/*
 * Exposes an internal live player through the public TheoLive interface. The auth token, going
 * live and channel preloading all delegate to the wrapped object, and its events are re-dispatched
 * from this object's own dispatcher.
 */
package com.valsafen.android.internal.theolive.player

import Ya.c
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.player.theolive.TheoLive
import com.valsafen.android.internal.event.EventDispatcher as EventDispatcher2
import com.valsafen.android.internal.player.InternalTheoLive
import kotlinx.coroutines.Deferred
import com.valsafen.android.api.event.theolive.TheoLivePlayerEvent as TheoLiveEvent

class TheoLiveImpl(private val theoLive: InternalTheoLive) : EventDispatcher2<TheoLiveEvent>(), TheoLive {

    init {
        // Registered once at construction, so listeners added to this wrapper receive every event
        // the internal player emits from then on.
        theoLive.events.addAllEventListener(object : EventListener<TheoLiveEvent> {
            override fun handleEvent(event: TheoLiveEvent) = dispatchEvent(event)
        })
    }

    override var authToken: String?
        get() = theoLive.authToken
        set(value) {
            theoLive.authToken = value
        }

    override fun goLive() {
        theoLive.hespApi.goLive()
    }

    @c
    override fun preloadChannels(channelIds: List<String>): Deferred<Unit> {
        return theoLive.preloadPublications(channelIds)
    }
}
