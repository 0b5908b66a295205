package com.valsafen.android.internal.event

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventDispatcher
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.EventType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

private const val TAG = "EventDispatcher"

/**
 * Start collecting an [EventDispatcher] as a reactive [Flow]. Cancelling the collection of the flow
 * stops listening for the events. This works just like registering an [EventListener] manually through
 * [EventDispatcher.addEventListener].
 *
 * @param eventType The event types to listen for.
 * @param E The event type/class.
 */
fun <E : Event<*>> EventDispatcher<in E>.eventFlow(vararg eventType: EventType<E>): Flow<E> =
    eventFlow(eventType.asList())

/**
 * Start collecting an [EventDispatcher] as a reactive [Flow]. Cancelling the collection of the flow
 * stops listening for the events. This works just like registering an [EventListener] manually through
 * [EventDispatcher.addEventListener].
 *
 * @param eventTypes The event types to listen for.
 * @param E The event type/class.
 */
fun <E : Event<*>> EventDispatcher<in E>.eventFlow(eventTypes: List<EventType<out E>>): Flow<E> =
    callbackFlow {
        // trySendBlocking suspends the dispatching thread when the channel buffer is full, so a
        // slow collector applies back-pressure to the dispatcher instead of dropping events.
        val listener = EventListener<E> { trySendBlocking(it) }
        // One listener instance is shared across all types, so removal must pass this same
        // instance for every type.
        eventTypes.forEach { addEventListener(it, listener) }

        // Runs when the collector cancels or the flow completes; without it the listener stays
        // registered and keeps the channel and collector reachable.
        awaitClose {
            removeListeners(eventTypes, this@eventFlow, listener)
        }
    }

private fun <E : Event<*>> removeListeners(
    eventTypes: List<EventType<out E>>,
    dispatcher: EventDispatcher<in E>,
    listener: EventListener<E>
) = eventTypes.forEach { eventType ->
    dispatcher.removeEventListener(eventType, listener)
}

/**
 * Registers listeners, waits for the first matching event, then first() cancels the flow, which
 * removes the listeners again.
 */
suspend fun <E : Event<*>> EventDispatcher<in E>.nextEvent(vararg types: EventType<E>): E {
    return eventFlow(*types).first()
}

/**
 * Events failing the predicate are skipped; listeners stay registered until one passes or the
 * caller is cancelled.
 */
suspend fun <E : Event<*>> EventDispatcher<in E>.nextEventIf(
    vararg types: EventType<E>,
    predicate: (E) -> Boolean
): E {
    return eventFlow(*types).first { predicate(it) }
}
