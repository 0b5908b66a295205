/*
 * Adds one accessor returning the event's SourceDescription.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.source.SourceDescription;

public interface SourceChangeEvent extends PlayerEvent<SourceChangeEvent> {
    SourceDescription getSource();
}
