/*
 * An integration that sits in a chain of content players: its own player wraps the backing player,
 * and both must be assigned before setup runs.
 */
package com.valsafen.android.internal.integration

import com.valsafen.android.api.Integration
import com.valsafen.android.internal.player.ContentPlayer
import com.valsafen.android.internal.util.ResultCallback

/**
 * An integration with a content player of its own that wraps the next one in the chain (its
 * backing player); the head of the chain is the player the facade talks to.
 */
interface RoutableIntegration : Integration {
    val contentPlayer: ContentPlayer
    /**
     * Mutable so that whoever builds the chain can link this integration to the next player.
     */
    var backingPlayer: ContentPlayer

    /** Runs once the backing player and the chain links are in place. */
    fun setup()

    /**
     * With detachOnly, the integration lets go of its backing player and does not destroy it, the
     * same meaning that ContentPlayer.destroy gives the flag.
     */
    fun destroy(detachOnly: Boolean, callback: ResultCallback<Void>?)
}
