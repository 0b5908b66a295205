/*
 * Keeps the text tracks in a copy-on-write list that reads go to through List delegation, and
 * publishes an add or remove event for each change. A track that is already held is not added
 * twice, and one that is not held is not removed, so no event fires twice. With supportsDispatch
 * the single forwardChange listener is put on each added track and taken off on removal, so the
 * tracks' change events reach the list's listeners.
 */
package com.valsafen.android.internal.player.track.texttrack.list

import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.track.tracklist.TrackListEvent
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackListEventTypes
import com.valsafen.android.internal.event.EventDispatcher
import com.valsafen.android.internal.event.track.texttrack.list.AddTextTrackEvent
import com.valsafen.android.internal.event.track.texttrack.list.RemoveTextTrackEvent
import track.TrackListChangeEvent
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The player's text tracks. Adding and removing a track dispatches an add or remove event; where
 * [supportsDispatch] is set, the change events of the tracks it holds are dispatched by the list too.
 */
open class TextTrackList private constructor(
    private val supportsDispatch: Boolean,
    private val tracks: MutableList<TextTrack>,
) : EventDispatcher<TrackListEvent<*, *>>(), com.valsafen.android.api.player.track.texttrack.TextTrackList, List<TextTrack> by tracks {

    /**
     * The copy-on-write list lets readers iterate while tracks are added or removed.
     */
    constructor(supportsDispatch: Boolean) : this(supportsDispatch, CopyOnWriteArrayList())

    /**
     * One shared instance, so the removeEventListener in removeTrack matches the registration made
     * in addTrack.
     */
    private val forwardChange = EventListener<TrackListChangeEvent> { dispatchEventSync(it) }

    fun addTrack(track: TextTrack) {
        if (track in tracks) return
        tracks.add(track)
        if (supportsDispatch) track.addEventListener(TextTrackListEventTypes.CHANGE, forwardChange)
        dispatchEventSync(AddTextTrackEvent(TextTrackListEventTypes.ADDTRACK, Date(), track))
    }

    fun removeTrack(track: TextTrack) {
        if (!tracks.remove(track)) return
        // Taken off even when supportsDispatch was false, in which case there is nothing to
        // remove.
        track.removeEventListener(TextTrackListEventTypes.CHANGE, forwardChange)
        dispatchEventSync(RemoveTextTrackEvent(TextTrackListEventTypes.REMOVETRACK, Date(), track))
    }

    /** Hands [event] to the list's listeners on the calling thread. */
    fun dispatchEventSync(event: TrackListEvent<*, *>) {
        dispatchEvent(event)
    }
}
