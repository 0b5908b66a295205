/*
 * Holds one shared EventType per player event. Since EventType compares by identity, code must use
 * these constants; a fresh EventType named play does not equal PLAY.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;

/**
 * The types of the events the player dispatches.
 */
public final class PlayerEventTypes {
    /**
     * The type parameter ties each name to its interface, so listeners for PLAY receive PlayEvent.
     */
    public static final EventType<SourceChangeEvent> SOURCECHANGE = new EventType<>("sourcechange");
    public static final EventType<PlayEvent> PLAY = new EventType<>("play");
    public static final EventType<PlayingEvent> PLAYING = new EventType<>("playing");
    public static final EventType<PauseEvent> PAUSE = new EventType<>("pause");
    public static final EventType<SeekingEvent> SEEKING = new EventType<>("seeking");
    public static final EventType<EndedEvent> ENDED = new EventType<>("ended");
    public static final EventType<ErrorEvent> ERROR = new EventType<>("error");
    public static final EventType<DestroyEvent> DESTROY = new EventType<>("destroy");

    /**
     * The private constructor prevents instances; the class only holds constants.
     */
    private PlayerEventTypes() {
    }
}
