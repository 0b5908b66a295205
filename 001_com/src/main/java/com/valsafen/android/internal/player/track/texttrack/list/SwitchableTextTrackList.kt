/*
 * Mirrors one underlying text track list at a time and lets that list be swapped at runtime.
 * Attaching copies every track in and subscribes to the list's events: add and remove events
 * become this list's own addTrack and removeTrack calls, and any other event is re-dispatched
 * synchronously. Switching lists or calling destroy first unsubscribes from the old list and
 * removes its tracks from this one.
 */
package com.valsafen.android.internal.player.track.texttrack.list

import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.track.tracklist.TrackListEvent
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import trackevent.TrackAddedEvent
import trackevent.TrackRemovedEvent

class SwitchableTextTrackList(
    context: TextTrackList,
) : TextTrackList(supportsDispatch = false) {
    /**
     * Kept as one instance so that the same listener reference can later be passed to
     * removeAllEventListener.
     */
    private val forwardEvents: EventListener<TrackListEvent<*, *>> = EventListener(::handleTrackListEvent)

    var currentContext: TextTrackList = context
        set(newContext) {
            // Identity check: re-assigning the current list would otherwise remove and then re-add
            // all of its tracks.
            if (newContext === field) {
                return
            }

            field.run {
                removeAllEventListener(forwardEvents)
                forEach { this@SwitchableTextTrackList.removeTrack(it) }
            }

            field = newContext

            attachContext(newContext)
        }

    init {
        attachContext(context)
    }

    private fun handleTrackListEvent(event: TrackListEvent<*, *>) {
        when (event) {
            is TrackAddedEvent -> addTrack(event.track as TextTrack)
            is TrackRemovedEvent -> removeTrack(event.track as TextTrack)
            else -> dispatchEventSync(event)
        }
    }

    fun destroy() {
        currentContext.run {
            removeAllEventListener(forwardEvents)
            forEach { this@SwitchableTextTrackList.removeTrack(it) }
        }
        removeAllEventListeners()
    }

    private fun attachContext(context: TextTrackList) {
        val visibleTracks = mutableListOf<TextTrack>().apply {
            context.forEach {
                if (it.mode == TextTrackMode.SHOWING)
                    add(it)
            }
        }

        context.forEach(::addTrack)

        context.addAllEventListener(forwardEvents)

        // Showing tracks are collected before any track is added here, and change is called only
        // after all tracks are added and forwarding is attached.
        visibleTracks.forEach { (it as TextTrackImpl).change() }
    }
}
