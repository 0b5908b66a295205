package com.valsafen.android.api.event.track.mediatrack;

import com.valsafen.android.api.event.Event;

/**
 * A media track's active quality changed: the one quality now played.
 */
public interface AbstractActiveQualityChangedEvent extends Event<AbstractActiveQualityChangedEvent> {
}
