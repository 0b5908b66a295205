/*
 * Adds one accessor returning the ValsaFenException behind the error.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.error.ValsaFenException;

public interface ErrorEvent extends PlayerEvent<ErrorEvent> {
    ValsaFenException getErrorObject();
}
