/*
 * Lets code outside the content player raise an ErrorEvent through the player's own event channel.
 */
package com.valsafen.android.internal.player

import com.valsafen.android.api.event.player.ErrorEvent

/**
 * Where parts beside the content player (the ads) report their errors.
 */
interface ContentPlayerErrorDispatcher {
    fun dispatchErrorEvent(event: ErrorEvent)
}
