/*
 * Compares first with second using equals and passes the Boolean result as the first argument to
 * T.X_2.a. Kind 0 casts both to MediaTrack, kind 1 to VideoQuality and any other kind to
 * TextTrack, so the kind must match what the caller stored. When composer.T returns false,
 * composer.W is called and T.X_2.a is not.
 */
package com.valsafen.android.ui

import com.valsafen.android.api.event.EventDispatcher
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack

class TrackComparator(
    @JvmField val first: EventDispatcher<*>?,
    @JvmField val second: EventDispatcher<*>?,
    @JvmField val kind: Int,
) : mb.n {
    override fun invoke(
        composerValue: Any?,
        flagsValue: Any?
    ): Any? {

        when (kind) {
            0 -> {
                val composer = composerValue as X.s
                val changed = flagsValue as Int

                // T's second argument is false only when the low two flag bits are exactly 0b10.
                // Flags 2 give false, while flags 0 or 3 give true.
                if (!composer.T(changed and 1, changed and 0b11 != 0b10)) {
                    composer.W()
                } else {
                    // Equality goes through MediaTrack's equals, and two nulls compare equal, so a
                    // null selection matches a null track.
                    T.X_2.a((first as MediaTrack<*>?) == (second as MediaTrack<*>?), null, false, null, composer, 48)
                }
            }
            1 -> {
                val composer = composerValue as X.s
                val changed = flagsValue as Int

                if (!composer.T(changed and 1, changed and 0b11 != 0b10)) {
                    composer.W()
                } else {
                    T.X_2.a((first as VideoQuality?) == (second as VideoQuality?), null, false, null, composer, 48)
                }
            }
            else -> {
                val composer = composerValue as X.s
                val changed = flagsValue as Int

                if (!composer.T(changed and 1, changed and 0b11 != 0b10)) {
                    composer.W()
                } else {
                    T.X_2.a((first as TextTrack?) == (second as TextTrack?), null, false, null, composer, 48)
                }
            }
        }
        return Ya.C_2.a
    }
}
