/*
 * Two stores back dispatch: a map from EventType to its listener list, and one list of listeners
 * for all types. dispatchEvent walks the typed list first and then the all-type list. It calls
 * each listener in turn on the dispatching thread.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps listeners per event type, plus listeners for all types, and hands each dispatched event to
 * the listeners of its type, then to the listeners of all types, in the order they were added.
 */
public class EventDispatcher<E extends Event> implements com.valsafen.android.api.event.EventDispatcher<E> {

    /**
     * Each value is a CopyOnWriteArrayList, so dispatch can iterate while listeners are added or
     * removed.
     */
    private final Map<EventType<?>, List<EventListener>> listeners = new ConcurrentHashMap<>();

    private final List<EventListener> allListeners = new CopyOnWriteArrayList<>();

    @Override
    public <T extends E> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        // The list for a type is only created when its first listener arrives.
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        // Duplicates are kept: a listener added twice is called twice per event.
        list.add(listener);
    }

    @Override
    public <T extends E> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            // Removes one matching entry; the type's list stays in the map even once it is empty.
            list.remove(listener);
        }
    }

    public void addAllEventListener(EventListener<? super E> listener) {
        allListeners.add(listener);
    }

    public void removeAllEventListener(EventListener<? super E> listener) {
        allListeners.remove(listener);
    }

    public void removeAllEventListeners() {
        // Empties both stores; the dispatcher still accepts new listeners afterwards.
        listeners.clear();
        allListeners.clear();
    }

    @SuppressWarnings("unchecked")
    public void dispatchEvent(E event) {
        List<EventListener> list = listeners.get(event.getType());
        if (list != null) {
            // Iterates over a snapshot, so a listener removed during dispatch still gets this
            // event.
            for (EventListener listener : list) {
                listener.handleEvent(event);
            }
        }
        for (EventListener listener : allListeners) {
            listener.handleEvent(event);
        }
    }
}
