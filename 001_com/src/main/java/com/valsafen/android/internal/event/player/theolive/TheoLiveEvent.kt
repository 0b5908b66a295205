/*
 * Abstract base for dated events whose payload type is TheoLivePlayerEvent or a subtype, passing
 * type and date to DatedEvent.
 */
package com.valsafen.android.internal.event.player.theolive

import com.valsafen.android.api.event.EventType
import com.valsafen.android.internal.event.DatedEvent
import java.util.Date
import com.valsafen.android.api.event.theolive.TheoLivePlayerEvent

abstract class TheoLiveEvent<E : TheoLivePlayerEvent?>(type: EventType<E>, date: Date) :
    DatedEvent<E>(type, date)
