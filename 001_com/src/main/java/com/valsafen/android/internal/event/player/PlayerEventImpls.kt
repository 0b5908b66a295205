/*
 * Each class fixes its EventType through the DatedEvent constructor and implements the matching
 * public interface. Callers therefore pass only a date and any payload; only DestroyEventImpl
 * takes its type as an argument.
 */
package com.valsafen.android.internal.event.player

import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.event.EventType
import com.valsafen.android.api.event.player.DestroyEvent
import com.valsafen.android.api.event.player.EndedEvent
import com.valsafen.android.api.event.player.ErrorEvent
import com.valsafen.android.api.event.player.PauseEvent
import com.valsafen.android.api.event.player.PlayEvent
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.event.player.PlayingEvent
import com.valsafen.android.api.event.player.SeekingEvent
import com.valsafen.android.api.event.player.SourceChangeEvent
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.event.DatedEvent
import java.util.Date

// The player's event classes, one per type of PlayerEventTypes.

class DestroyEventImpl(type: EventType<DestroyEvent>, date: Date) : DatedEvent<DestroyEvent>(type, date), DestroyEvent

/**
 * The type is fixed to PLAY, so only the creation date is passed.
 */
class PlayEventImpl(date: Date) : DatedEvent<PlayEvent>(PlayerEventTypes.PLAY, date), PlayEvent

/**
 * Pause, playing and ended follow the same pattern, each with its own type.
 */
class PauseEventImpl(date: Date) : DatedEvent<PauseEvent>(PlayerEventTypes.PAUSE, date), PauseEvent

class PlayingEventImpl(date: Date) : DatedEvent<PlayingEvent>(PlayerEventTypes.PLAYING, date), PlayingEvent

class EndedEventImpl(date: Date) : DatedEvent<EndedEvent>(PlayerEventTypes.ENDED, date), EndedEvent

/**
 * Keeps the currentTime passed at creation and returns it unchanged to listeners.
 */
class SeekingEventImpl(date: Date, private val currentTime: Double) :
    DatedEvent<SeekingEvent>(PlayerEventTypes.SEEKING, date), SeekingEvent {
    override fun getCurrentTime(): Double = currentTime
}

/**
 * The source is nullable, so listeners must handle a null description.
 */
class SourceChangeEventImpl(date: Date, private val source: SourceDescription?) :
    DatedEvent<SourceChangeEvent>(PlayerEventTypes.SOURCECHANGE, date), SourceChangeEvent {
    override fun getSource(): SourceDescription? = source
}

/**
 * The exception is non-null, so every error event carries one.
 */
class ErrorEventImpl(date: Date, private val errorObject: ValsaFenException) :
    DatedEvent<ErrorEvent>(PlayerEventTypes.ERROR, date), ErrorEvent {
    override fun getErrorObject(): ValsaFenException = errorObject
}
