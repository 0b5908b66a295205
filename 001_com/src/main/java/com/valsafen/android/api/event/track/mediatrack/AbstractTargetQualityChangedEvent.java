package com.valsafen.android.api.event.track.mediatrack;

import com.valsafen.android.api.event.Event;

/**
 * A media track's target qualities changed: the qualities the player may choose from.
 */
public interface AbstractTargetQualityChangedEvent<E extends AbstractTargetQualityChangedEvent<E>> extends Event<E> {
}
