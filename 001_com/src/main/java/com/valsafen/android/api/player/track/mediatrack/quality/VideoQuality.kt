package com.valsafen.android.api.player.track.mediatrack.quality

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventDispatcher

/**
 * One video rendition of a media track; it dispatches its own events.
 */
interface VideoQuality : EventDispatcher<Event<*>>
