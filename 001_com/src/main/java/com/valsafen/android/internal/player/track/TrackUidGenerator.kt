/*
 * Hands out uids 1, 2, 3 and so on from one atomic counter, so concurrent callers never share a
 * uid.
 */
package com.valsafen.android.internal.player.track

import java.util.concurrent.atomic.AtomicInteger

/** Hands each track the player creates a uid of its own. */
object TrackUidGenerator {
    private val lastUid = AtomicInteger()

    fun nextTrackUid(): Int = lastUid.incrementAndGet()
}
