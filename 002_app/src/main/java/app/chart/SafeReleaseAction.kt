/*
 * Runs the same release call as PlaybackCompletionListener, but as a no-argument function, so it
 * fits anywhere a () -> Unit callback is accepted.
 */
package app.chart

import android.media.AudioManager
import android.media.MediaPlayer
import cast.extensions.releasePlayer as safeRelease
import kotlin.jvm.internal.Ref

class SafeReleaseAction(
    private val finishedFlag: Ref.BooleanRef,
    private val audioManager: AudioManager,
    private val releasedFlag: Ref.BooleanRef,
    private val focusRequest: Ref.ObjectRef<*>,
    private val player: MediaPlayer,
) : () -> Unit {

    override fun invoke() {
        safeRelease(finishedFlag, audioManager, releasedFlag, focusRequest, player)
    }
}
